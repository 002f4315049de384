/*
 * Gives typed access to the views of the staff_attendance_student_list_detail_row layout: a
 * FrameLayout root holding an AppBarLayout, a CoordinatorLayout, a ListStateLayout, a RecyclerView
 * and a SearchView component. inflate builds the tree and hands it to bind. bind resolves the five
 * children by ID in field order and returns a binding only when each one exists. Otherwise it
 * throws NullPointerException with the first missing ID's resource name.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentListDetailRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ListStateLayout detailState;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the SearchView from com.melralor.core.ui.components.searchview, not the platform or
     * AppCompat widget. The view under search_student_list must be that class, or the unchecked
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final SearchView searchStudentList;

    private StaffAttendanceStudentListDetailRowBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
            @NonNull ListStateLayout detailState, @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchStudentList) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.detailState = detailState;
        this.recyclerView = recyclerView;
        this.searchStudentList = searchStudentList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the root FrameLayout carries no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only consulted for layout params since attachToRoot is false; addView below
        // does any attaching and fails on a null parent.
        View root = inflater.inflate(R.layout.staff_attendance_student_list_detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceStudentListDetailRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // Lookups stop at the first absent view; e.g. if the layout has no detail_state,
        // appBarLayout and coordinator are found, recycler_view and search_student_list are never
        // checked, and the error names detail_state.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.detail_state;
            ListStateLayout detailState = ViewBindings.findChildViewById(rootView, id);
            if (detailState == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_student_list;
            SearchView searchStudentList = ViewBindings.findChildViewById(rootView, id);
            if (searchStudentList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, so a layout rooted in another ViewGroup throws
            // ClassCastException only after every child was found.
            return new StaffAttendanceStudentListDetailRowBinding((FrameLayout) rootView, appBarLayout, coordinator,
                    detailState, recyclerView, searchStudentList);
        }
        // getResourceName makes the failing id readable as package:type/entry, e.g. ending in
        // id/search_student_list when only the search view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
