/*
 * Gives typed access to the views of the staff_attendance_student_summary_donut_chart_over_view
 * layout: a LinearLayout root holding two MooText views. Both inflate overloads inflate the layout
 * and call bind. bind looks the two texts up by ID. It returns a binding only when both are
 * present and throws NullPointerException naming the first missing one.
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

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryDonutChartOverViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MooText donutTotalAttendance;

    @NonNull
    public final MooText donutTotalPercentage;

    private StaffAttendanceStudentSummaryDonutChartOverViewBinding(@NonNull LinearLayout rootView,
            @NonNull MooText donutTotalAttendance, @NonNull MooText donutTotalPercentage) {
        this.rootView = rootView;
        this.donutTotalAttendance = donutTotalAttendance;
        this.donutTotalPercentage = donutTotalPercentage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceStudentSummaryDonutChartOverViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container-derived layout params until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceStudentSummaryDonutChartOverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent contributes only layout params; with attachToParent
        // true the addView below attaches it and requires parent to be non-null.
        View root = inflater.inflate(R.layout.staff_attendance_student_summary_donut_chart_over_view, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceStudentSummaryDonutChartOverViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // donut_total_attendance is checked first, so when both views are missing the error names
        // that ID and donut_total_percentage is not searched for.
        missingId: {
            id = R.id.donut_total_attendance;
            MooText donutTotalAttendance = ViewBindings.findChildViewById(rootView, id);
            if (donutTotalAttendance == null) {
                break missingId;
            }

            id = R.id.donut_total_percentage;
            MooText donutTotalPercentage = ViewBindings.findChildViewById(rootView, id);
            if (donutTotalPercentage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // though both texts were found.
            return new StaffAttendanceStudentSummaryDonutChartOverViewBinding((LinearLayout) rootView,
                    donutTotalAttendance, donutTotalPercentage);
        }
        // The failing numeric id is mapped to its package:type/entry name, so the message ends in,
        // e.g., id/donut_total_percentage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
