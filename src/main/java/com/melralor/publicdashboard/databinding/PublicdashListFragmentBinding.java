/*
 * Gives typed access to the views of the publicdash_list_fragment layout: a RecyclerView, a
 * ListStateLayout, a SwipeRefreshLayout and a FrameLayout under a ConstraintLayout root. inflate
 * creates the tree from the layout, optionally adds it to a parent, and hands it to bind. bind
 * finds the four children by id in a fixed order and fails on the first absent one, so callers
 * either get every view or an exception.
 */
package com.melralor.publicdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.publicdashboard.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class PublicdashListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listRecyclerview;

    @NonNull
    public final ListStateLayout listState;

    @NonNull
    public final SwipeRefreshLayout listSwipe;

    @NonNull
    public final FrameLayout menuFragment;

    private PublicdashListFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listRecyclerview,
            @NonNull ListStateLayout listState,
            @NonNull SwipeRefreshLayout listSwipe,
            @NonNull FrameLayout menuFragment
    ) {
        this.rootView = rootView;
        this.listRecyclerview = listRecyclerview;
        this.listState = listState;
        this.listSwipe = listSwipe;
        this.menuFragment = menuFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicdashListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from, and the view is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicdashListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root itself, so attaching happens only
        // through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.publicdash_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicdashListFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in a fixed order and stop at the first miss. For example, if
        // list_recyclerview and list_state are found but list_swipe is not, the break leaves id at
        // list_swipe, and menu_fragment is never looked up.
        missingId: {
            id = R.id.list_recyclerview;
            RecyclerView listRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerview == null) {
                break missingId;
            }

            id = R.id.list_state;
            ListStateLayout listState = ViewBindings.findChildViewById(rootView, id);
            if (listState == null) {
                break missingId;
            }

            id = R.id.list_swipe;
            SwipeRefreshLayout listSwipe = ViewBindings.findChildViewById(rootView, id);
            if (listSwipe == null) {
                break missingId;
            }

            id = R.id.menu_fragment;
            FrameLayout menuFragment = ViewBindings.findChildViewById(rootView, id);
            if (menuFragment == null) {
                break missingId;
            }

            // The cast runs only after all four children were found, and it throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new PublicdashListFragmentBinding((ConstraintLayout) rootView, listRecyclerview,
                    listState, listSwipe, menuFragment);
        }
        // getResourceName turns the numeric id into its resource name for the message, so any
        // missing child surfaces to callers as a NullPointerException naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
