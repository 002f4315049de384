/*
 * Holds typed references to the subject grade list layout: a state layout, a list and its
 * swipe-to-refresh container. inflate builds the layout and hands the root to bind; bind searches
 * the three required ids in order and throws a NullPointerException naming the first one not
 * found. The root must be a FrameLayout, since bind casts it to that type.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentSubjectGradeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListStateLayout gradeListState;

    @NonNull
    public final RecyclerView gradeSubjectList;

    @NonNull
    public final SwipeRefreshLayout gradeSwipeRefreshLayout;

    private StaffFragmentSubjectGradeListBinding(@NonNull FrameLayout rootView,
            @NonNull ListStateLayout gradeListState, @NonNull RecyclerView gradeSubjectList,
            @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout) {
        this.rootView = rootView;
        this.gradeListState = gradeListState;
        this.gradeSubjectList = gradeSubjectList;
        this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffFragmentSubjectGradeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffFragmentSubjectGradeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies matching layout params here; the view is added to it below when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.staff_fragment_subject_grade_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffFragmentSubjectGradeListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips construction and leaves id set to the view that
        // was missing, for example R.id.grade_subject_list when the list is absent but the state
        // layout was found.
        missingId: {
            id = R.id.grade_list_state;
            ListStateLayout gradeListState = ViewBindings.findChildViewById(rootView, id);
            if (gradeListState == null) {
                break missingId;
            }

            id = R.id.grade_subject_list;
            RecyclerView gradeSubjectList = ViewBindings.findChildViewById(rootView, id);
            if (gradeSubjectList == null) {
                break missingId;
            }

            id = R.id.grade_swipe_refresh_layout;
            SwipeRefreshLayout gradeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (gradeSwipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null views.
            return new StaffFragmentSubjectGradeListBinding((FrameLayout) rootView, gradeListState,
                    gradeSubjectList, gradeSwipeRefreshLayout);
        }
        // The message carries the resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
