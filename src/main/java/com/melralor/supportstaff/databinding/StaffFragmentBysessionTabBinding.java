/*
 * Binds the by-session tab layout, a FrameLayout root with a list-state view, a RecyclerView and a
 * SwipeRefreshLayout, to typed, non-null references. Both inflate overloads end in bind, which
 * checks the three ids in order and throws a NullPointerException naming the first one not found.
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

public final class StaffFragmentBysessionTabBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListStateLayout sessionListStateLayout;

  @NonNull
  public final RecyclerView sessionRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sessionSwipeRefreshLayout;

  /**
   * Private, so only bind creates instances, and only once all three views are found.
   */
  private StaffFragmentBysessionTabBinding(@NonNull FrameLayout rootView,
      @NonNull ListStateLayout sessionListStateLayout,
      @NonNull RecyclerView sessionRecyclerView,
      @NonNull SwipeRefreshLayout sessionSwipeRefreshLayout) {
    this.rootView = rootView;
    this.sessionListStateLayout = sessionListStateLayout;
    this.sessionRecyclerView = sessionRecyclerView;
    this.sessionSwipeRefreshLayout = sessionSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no parent-specific layout parameters.
   */
  @NonNull
  public static StaffFragmentBysessionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only, and attaching happens explicitly below, so bind
   * always receives the layout root.
   */
  @NonNull
  public static StaffFragmentBysessionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment_bysession_tab, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout at the end, so another root type throws ClassCastException
   * after the lookups.
   */
  @NonNull
  public static StaffFragmentBysessionTabBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // For example, if session_recycler_view is absent, the list-state lookup passes, id holds
    // session_recycler_view at the break, and the swipe layout is never searched for.
    missingId: {
      id = R.id.session_list_state_layout;
      ListStateLayout sessionListStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionListStateLayout == null) {
        break missingId;
      }

      id = R.id.session_recycler_view;
      RecyclerView sessionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionRecyclerView == null) {
        break missingId;
      }

      id = R.id.session_swipe_refresh_layout;
      SwipeRefreshLayout sessionSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionSwipeRefreshLayout == null) {
        break missingId;
      }

      return new StaffFragmentBysessionTabBinding((FrameLayout) rootView, sessionListStateLayout,
          sessionRecyclerView, sessionSwipeRefreshLayout);
    }
    // The id's resource name is used so the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
