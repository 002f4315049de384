/*
 * Gives typed access to the views of the staff_attendance_statistics_row layout: a
 * ConstraintLayout root holding two MooText views and a MooShape. inflate builds the tree and
 * passes it to bind. bind finds the three children by ID, in field order, and returns a binding
 * only when all are present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStatisticsRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MooText present;

    @NonNull
    public final MooText presentPercent;

    @NonNull
    public final MooShape presentStatus;

    private StaffAttendanceStatisticsRowBinding(@NonNull ConstraintLayout rootView, @NonNull MooText present,
            @NonNull MooText presentPercent, @NonNull MooShape presentStatus) {
        this.rootView = rootView;
        this.present = present;
        this.presentPercent = presentPercent;
        this.presentStatus = presentStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceStatisticsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated without a parent, so its root keeps no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceStatisticsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here because attachToRoot is false; attachToParent true
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.staff_attendance_statistics_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceStatisticsRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // Each failed lookup breaks out immediately, so later IDs are never checked; e.g. if
        // present_percent is missing, present_status is not searched and the error names
        // present_percent.
        missingId: {
            id = R.id.present;
            MooText present = ViewBindings.findChildViewById(rootView, id);
            if (present == null) {
                break missingId;
            }

            id = R.id.present_percent;
            MooText presentPercent = ViewBindings.findChildViewById(rootView, id);
            if (presentPercent == null) {
                break missingId;
            }

            id = R.id.present_status;
            MooShape presentStatus = ViewBindings.findChildViewById(rootView, id);
            if (presentStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, even
            // after every child lookup succeeded.
            return new StaffAttendanceStatisticsRowBinding((ConstraintLayout) rootView, present, presentPercent,
                    presentStatus);
        }
        // Converts the failing numeric id into its package:type/entry name so the exception
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
