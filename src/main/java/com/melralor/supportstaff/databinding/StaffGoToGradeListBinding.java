/*
 * Holds typed references to a card that links to the grade list, with a title, a subtitle, an
 * image and a relative layout around them. inflate builds the card and hands its root to bind.
 * bind finds four children by id in a fixed order, uses the root card itself as goToGradeList, and
 * throws a NullPointerException naming the first child not found. The root must be a CardView, as
 * bind casts it.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGoToGradeListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MooText dashGradesLastPageSubtitle;

    @NonNull
    public final MooText dashGradesLastpageTitle;

    /**
     * Taken from the root in bind, not found by id, so it is the same card that getRoot returns.
     */
    @NonNull
    public final CardView goToGradeList;

    @NonNull
    public final MooImage gradesLastgradesGotomodule;

    @NonNull
    public final RelativeLayout layoutParent;

    private StaffGoToGradeListBinding(@NonNull CardView rootView,
            @NonNull MooText dashGradesLastPageSubtitle,
            @NonNull MooText dashGradesLastpageTitle, @NonNull CardView goToGradeList,
            @NonNull MooImage gradesLastgradesGotomodule,
            @NonNull RelativeLayout layoutParent) {
        this.rootView = rootView;
        this.dashGradesLastPageSubtitle = dashGradesLastPageSubtitle;
        this.dashGradesLastpageTitle = dashGradesLastpageTitle;
        this.goToGradeList = goToGradeList;
        this.gradesLastgradesGotomodule = gradesLastgradesGotomodule;
        this.layoutParent = layoutParent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffGoToGradeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffGoToGradeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; the card is added to it below when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.staff_go_to_grade_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffGoToGradeListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id naming the missing view, for example
        // R.id.grades_lastgrades_gotomodule when both texts were found but the image was not.
        missingId: {
            id = R.id.dash_grades_lastPage_subtitle;
            MooText dashGradesLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (dashGradesLastPageSubtitle == null) {
                break missingId;
            }

            id = R.id.dash_grades_lastpage_title;
            MooText dashGradesLastpageTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashGradesLastpageTitle == null) {
                break missingId;
            }

            // Lies between the title and image lookups but cannot fail, as it is the root itself
            // and needs no search.
            CardView goToGradeList = (CardView) rootView;

            id = R.id.grades_lastgrades_gotomodule;
            MooImage gradesLastgradesGotomodule = ViewBindings.findChildViewById(rootView, id);
            if (gradesLastgradesGotomodule == null) {
                break missingId;
            }

            id = R.id.layout_parent;
            RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            // Reached only when all four child lookups succeed.
            return new StaffGoToGradeListBinding((CardView) rootView, dashGradesLastPageSubtitle,
                    dashGradesLastpageTitle, goToGradeList, gradesLastgradesGotomodule,
                    layoutParent);
        }
        // Turns the id left by the break into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
