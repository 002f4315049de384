/*
 * View binding for fragment_bysession_tab with a FrameLayout root. inflate creates the tree
 * unattached, adds it to the parent when asked, and then calls bind. bind looks up the footer
 * text, the list state layout, the recycler view and the swipe refresh layout by id, in that
 * order. An instance is built only when all four are found; the first missing view ends the
 * search, and its resource name is thrown in a NullPointerException.
 */
package com.melralor.attendance.databinding;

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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooText;

public final class FragmentBysessionTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooText footerTxt;

  @NonNull
  public final ListStateLayout sessionListStateLayout;

  @NonNull
  public final RecyclerView sessionRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sessionSwipeRefreshLayout;

  private FragmentBysessionTabBinding(@NonNull FrameLayout rootView, @NonNull MooText footerTxt,
      @NonNull ListStateLayout sessionListStateLayout, @NonNull RecyclerView sessionRecyclerView,
      @NonNull SwipeRefreshLayout sessionSwipeRefreshLayout) {
    this.rootView = rootView;
    this.footerTxt = footerTxt;
    this.sessionListStateLayout = sessionListStateLayout;
    this.sessionRecyclerView = sessionRecyclerView;
    this.sessionSwipeRefreshLayout = sessionSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBysessionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBysessionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bysession_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBysessionTabBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call and falls to the error path, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.footerTxt;
      MooText footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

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

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new FragmentBysessionTabBinding((FrameLayout) rootView, footerTxt,
          sessionListStateLayout, sessionRecyclerView, sessionSwipeRefreshLayout);
    }
    // For example, when session_recycler_view is absent, id holds that id and the message ends
    // with id/session_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
