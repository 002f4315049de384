/*
 * Holds typed references to a card that links to the attendance list, with a title, a subtitle, an
 * image and the layouts that hold them. inflate builds the card and passes its root to bind. bind
 * searches five children by id in order, uses the root card itself for the goToAnnouncementList
 * field, and throws a NullPointerException naming the first missing id. The root must be a
 * CardView, as bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGoToAttendanceListBinding implements ViewBinding {
    /**
     * The card returned by getRoot; the goToAnnouncementList field holds this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MooImage attendanceLastgradesGotomodule;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final MooText dashAttendanceLastPageSubtitle;

    @NonNull
    public final MooText dashAttendanceLastpageTitle;

    /**
     * Set from the root in bind rather than found by id, so it always equals rootView.
     */
    @NonNull
    public final CardView goToAnnouncementList;

    @NonNull
    public final LinearLayout linearLayout2;

    private StaffGoToAttendanceListBinding(@NonNull CardView rootView,
            @NonNull MooImage attendanceLastgradesGotomodule,
            @NonNull ConstraintLayout constraint,
            @NonNull MooText dashAttendanceLastPageSubtitle,
            @NonNull MooText dashAttendanceLastpageTitle, @NonNull CardView goToAnnouncementList,
            @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.attendanceLastgradesGotomodule = attendanceLastgradesGotomodule;
        this.constraint = constraint;
        this.dashAttendanceLastPageSubtitle = dashAttendanceLastPageSubtitle;
        this.dashAttendanceLastpageTitle = dashAttendanceLastpageTitle;
        this.goToAnnouncementList = goToAnnouncementList;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffGoToAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffGoToAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the card itself is returned; with attachToParent true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.staff_go_to_attendance_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffGoToAttendanceListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first null; for example, a missing subtitle breaks with id equal
            // to R.id.dash_attendance_lastPage_subtitle, and the title and linearLayout2 are never
            // searched.
            id = R.id.attendance_lastgrades_gotomodule;
            MooImage attendanceLastgradesGotomodule = ViewBindings.findChildViewById(rootView, id);
            if (attendanceLastgradesGotomodule == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.dash_attendance_lastPage_subtitle;
            MooText dashAttendanceLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (dashAttendanceLastPageSubtitle == null) {
                break missingId;
            }

            id = R.id.dash_attendance_lastpage_title;
            MooText dashAttendanceLastpageTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashAttendanceLastpageTitle == null) {
                break missingId;
            }

            // The root carries this view's id, and a child search looks only below the root, so it
            // is obtained by cast instead.
            CardView goToAnnouncementList = (CardView) rootView;

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // Built only when all five child views were found; the root fills both rootView and
            // goToAnnouncementList.
            return new StaffGoToAttendanceListBinding((CardView) rootView,
                    attendanceLastgradesGotomodule, constraint, dashAttendanceLastPageSubtitle,
                    dashAttendanceLastpageTitle, goToAnnouncementList, linearLayout2);
        }
        // The resource name of the last searched id is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
