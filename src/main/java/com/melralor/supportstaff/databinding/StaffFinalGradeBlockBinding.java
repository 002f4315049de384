/*
 * Gives typed access to the staff_final_grade_block layout, a LinearLayout root holding six views.
 * Both inflate overloads end in bind, which resolves the six views by id in a fixed order, throws
 * on the first one absent, and only then casts the root to LinearLayout. Each field is final and
 * set once in the private constructor, which bind calls after all lookups succeed.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_final_grade_block.xml}.
 */
public final class StaffFinalGradeBlockBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final MooText finalGrade;
    /**
     * Found by id under the root, so unlike rootView it is a separate LinearLayout.
     */
    public final LinearLayout gradeScoreBg;
    public final MooText gradeTitle;
    public final MooShape gradeUnderline;
    public final MooText subtext1;
    public final MooText subtext2;

    /**
     * Private, so instances exist only after bind has found every view; the constructor stores
     * references unchecked.
     */
    private StaffFinalGradeBlockBinding(
            @NonNull LinearLayout rootView,
            @NonNull MooText finalGrade,
            @NonNull LinearLayout gradeScoreBg,
            @NonNull MooText gradeTitle,
            @NonNull MooShape gradeUnderline,
            @NonNull MooText subtext1,
            @NonNull MooText subtext2
    ) {
        this.rootView = rootView;
        this.finalGrade = finalGrade;
        this.gradeScoreBg = gradeScoreBg;
        this.gradeTitle = gradeTitle;
        this.gradeUnderline = gradeUnderline;
        this.subtext1 = subtext1;
        this.subtext2 = subtext2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffFinalGradeBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffFinalGradeBlockBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; a true attachToParent with a null parent fails at the
        // addView call.
        View view = inflater.inflate(R.layout.staff_final_grade_block, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view tree containing the six ids; only after all are found does a wrong root
     * type surface as ClassCastException.
     */
    @NonNull
    public static StaffFinalGradeBlockBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the exception message names the missing resource. The
        // first absent view stops binding; for example, a missing grade_title is reported even if
        // subtext2 is missing too.
        int id = R.id.final_grade;
        MooText finalGrade = ViewBindings.findChildViewById(rootView, id);
        if (finalGrade == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_score_bg;
        LinearLayout gradeScoreBg = ViewBindings.findChildViewById(rootView, id);
        if (gradeScoreBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_title;
        MooText gradeTitle = ViewBindings.findChildViewById(rootView, id);
        if (gradeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_underline;
        MooShape gradeUnderline = ViewBindings.findChildViewById(rootView, id);
        if (gradeUnderline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subtext1;
        MooText subtext1 = ViewBindings.findChildViewById(rootView, id);
        if (subtext1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subtext2;
        MooText subtext2 = ViewBindings.findChildViewById(rootView, id);
        if (subtext2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens here, after every lookup has succeeded.
        return new StaffFinalGradeBlockBinding(
                (LinearLayout) rootView,
                finalGrade,
                gradeScoreBg,
                gradeTitle,
                gradeUnderline,
                subtext1,
                subtext2
        );
    }
}
