/*
 * Gives typed access to the views of the staff_course_item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which casts the root to CardView,
 * resolves ten child views by id in a fixed order, and throws on the first one that is absent. The
 * root card fills both rootView and cardView, so the two fields name the same object. Every field
 * is final and set once in the private constructor, which means a binding can only be made through
 * inflate or bind.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_course_item.xml}.
 */
public final class StaffCourseItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same CardView here and in cardView, so changing one
     * changes what both fields show.
     */
    private final CardView rootView;
    public final CardView cardView;
    public final ConstraintLayout courseItemBg;
    public final MooText gradeScore;
    public final LinearLayout gradeScoreBg;
    public final MooShape gradeUnderline;
    public final Guideline guideline;
    public final MooShape separator;
    public final MooText subText;
    public final MooText subText1;
    public final MooText subjectCode;
    public final MooText subjectName;

    /**
     * Private, so instances come only from bind, which has already found every view; the
     * constructor itself checks nothing and only stores the references.
     */
    private StaffCourseItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                   @NonNull ConstraintLayout courseItemBg, @NonNull MooText gradeScore,
                                   @NonNull LinearLayout gradeScoreBg,
                                   @NonNull MooShape gradeUnderline,
                                   @NonNull Guideline guideline,
                                   @NonNull MooShape separator,
                                   @NonNull MooText subText,
                                   @NonNull MooText subText1,
                                   @NonNull MooText subjectCode,
                                   @NonNull MooText subjectName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.courseItemBg = courseItemBg;
        this.gradeScore = gradeScore;
        this.gradeScoreBg = gradeScoreBg;
        this.gradeUnderline = gradeUnderline;
        this.guideline = guideline;
        this.separator = separator;
        this.subText = subText;
        this.subText1 = subText1;
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
    }

    /**
     * Returns the view that was passed to bind, which for either inflate overload is the freshly
     * inflated layout root.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must add it somewhere to show it.
     */
    @NonNull
    public static StaffCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it; a
     * null parent with true ends in a NullPointerException after inflation.
     */
    @NonNull
    public static StaffCourseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attaching is
        // always false here. Attaching, when asked for, is done by the explicit addView below, and
        // bind runs on the inflated root in either case.
        View view = inflater.inflate(R.layout.staff_course_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view tree, not only one made by inflate. The root must be a CardView, or the
     * cast below throws ClassCastException before any child is looked up.
     */
    @NonNull
    public static StaffCourseItemBinding bind(@NonNull View rootView) {
        // The root card doubles as the cardView field.
        CardView rootCard = (CardView) rootView;

        // id is reused for each lookup, so the exception message names the resource that was
        // missing. The first absent view stops binding and later ids are not checked; for example,
        // if grade_score is missing, course_item_bg has been found but the exception names
        // grade_score.
        int id = R.id.course_item_bg;
        ConstraintLayout courseItemBg = ViewBindings.findChildViewById(rootView, id);
        if (courseItemBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_score;
        MooText gradeScore = ViewBindings.findChildViewById(rootView, id);
        if (gradeScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_score_bg;
        LinearLayout gradeScoreBg = ViewBindings.findChildViewById(rootView, id);
        if (gradeScoreBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.grade_underline;
        MooShape gradeUnderline = ViewBindings.findChildViewById(rootView, id);
        if (gradeUnderline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.separator;
        MooShape separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sub_text;
        MooText subText = ViewBindings.findChildViewById(rootView, id);
        if (subText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sub_text1;
        MooText subText1 = ViewBindings.findChildViewById(rootView, id);
        if (subText1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subject_code;
        MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
        if (subjectCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subject_name;
        MooText subjectName = ViewBindings.findChildViewById(rootView, id);
        if (subjectName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootCard is passed twice, once as the root and once as cardView, so the card shows up as
        // two fields.
        return new StaffCourseItemBinding(rootCard, rootCard, courseItemBg, gradeScore, gradeScoreBg,
                gradeUnderline, guideline, separator, subText, subText1, subjectCode, subjectName);
    }
}
