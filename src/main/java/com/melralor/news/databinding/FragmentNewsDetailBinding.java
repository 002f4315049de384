/*
 * Inflates or wraps the news detail layout and exposes its swipe-refresh container and scroll view
 * as typed fields, with the root itself being a GenericStatesLayout. Both inflate overloads end in
 * bind. bind looks up each required child by id and throws, naming the first absent view, so a
 * caller gets either a fully filled binding or an exception.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.news.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final GenericStatesLayout rootView;

  @NonNull
  public final SwipeRefreshLayout announcementSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final GenericStatesLayout statesLayout;

  private FragmentNewsDetailBinding(@NonNull GenericStatesLayout rootView,
      @NonNull SwipeRefreshLayout announcementSwipeRefreshLayout,
      @NonNull NestedScrollView scrollview, @NonNull GenericStatesLayout statesLayout) {
    this.rootView = rootView;
    this.announcementSwipeRefreshLayout = announcementSwipeRefreshLayout;
    this.scrollview = scrollview;
    this.statesLayout = statesLayout;
  }

  @Override
  @NonNull
  public GenericStatesLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching happens explicitly below; bind always receives
    // the inflated view, never the parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the missing view's id; only the return inside the block avoids the throw.
    missingId: {
      id = R.id.announcement_swipe_refresh_layout;
      SwipeRefreshLayout announcementSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root doubles as the states layout, so statesLayout and getRoot return the same view;
      // the cast throws ClassCastException if the layout's root is another type.
      GenericStatesLayout statesLayout = (GenericStatesLayout) rootView;

      return new FragmentNewsDetailBinding((GenericStatesLayout) rootView,
          announcementSwipeRefreshLayout, scrollview, statesLayout);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
