/*
 * Gives typed access to the views of the staff_attendance_list_parent_row layout: a LinearLayout
 * root holding two MooText views and a RecyclerView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks each child up by ID and either returns a filled instance or
 * throws for the first ID it cannot find. Callers read the public final fields directly; nothing
 * in this class sets text or adapters on them.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceListParentRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MooText programName;

    @NonNull
    public final RecyclerView subjectList;

    @NonNull
    public final MooText term;

    private StaffAttendanceListParentRowBinding(@NonNull LinearLayout rootView, @NonNull MooText programName,
            @NonNull RecyclerView subjectList, @NonNull MooText term) {
        this.rootView = rootView;
        this.programName = programName;
        this.subjectList = subjectList;
        this.term = term;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceListParentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_* attributes are dropped until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceListParentRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the add
        // happens below; passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.staff_attendance_list_parent_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceListParentRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // Lookups run in a fixed order, so only the first absent view is reported; e.g. with
        // program_name found but subject_list absent, the error names subject_list and term is
        // never searched for.
        missingId: {
            id = R.id.program_name;
            MooText programName = ViewBindings.findChildViewById(rootView, id);
            if (programName == null) {
                break missingId;
            }

            id = R.id.subject_list;
            RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
            if (subjectList == null) {
                break missingId;
            }

            id = R.id.term;
            MooText term = ViewBindings.findChildViewById(rootView, id);
            if (term == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // LinearLayout, even when all three children were found.
            return new StaffAttendanceListParentRowBinding((LinearLayout) rootView, programName, subjectList, term);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a package:type/entry string, so the message ends in something like
        // id/subject_list rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
