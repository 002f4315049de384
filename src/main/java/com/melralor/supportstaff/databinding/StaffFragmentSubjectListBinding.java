/*
 * Holds typed references to the subject list layout: a list, its state layout and a
 * swipe-to-refresh container. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required child in turn and throws a
 * NullPointerException naming the first missing id. Unlike the grade list, the root here is a
 * LinearLayout.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentSubjectListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so binding a root of another
     * type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView subjectList;

    @NonNull
    public final ListStateLayout subjectListState;

    @NonNull
    public final SwipeRefreshLayout subjectSwipeRefreshLayout;

    private StaffFragmentSubjectListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView subjectList, @NonNull ListStateLayout subjectListState,
            @NonNull SwipeRefreshLayout subjectSwipeRefreshLayout) {
        this.rootView = rootView;
        this.subjectList = subjectList;
        this.subjectListState = subjectListState;
        this.subjectSwipeRefreshLayout = subjectSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffFragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffFragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the root, not parent, is returned; attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.staff_fragment_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffFragmentSubjectListBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups decides which id is reported: with both subject_list and
        // subject_list_state missing, only subject_list appears in the exception.
        missingId: {
            id = R.id.subject_list;
            RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
            if (subjectList == null) {
                break missingId;
            }

            id = R.id.subject_list_state;
            ListStateLayout subjectListState = ViewBindings.findChildViewById(rootView, id);
            if (subjectListState == null) {
                break missingId;
            }

            id = R.id.subject_swipe_refresh_layout;
            SwipeRefreshLayout subjectSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (subjectSwipeRefreshLayout == null) {
                break missingId;
            }

            // Constructed only once every lookup has succeeded, so no field is ever null.
            return new StaffFragmentSubjectListBinding((LinearLayout) rootView, subjectList,
                    subjectListState, subjectSwipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
