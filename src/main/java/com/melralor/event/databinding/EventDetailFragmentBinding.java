/*
 * Binds the event_detail_fragment layout, whose root is a GenericStatesLayout holding a
 * SwipeRefreshLayout and a NestedScrollView. Both inflate overloads create the tree and delegate
 * to bind. bind requires both children by id, takes the states layout from the root itself, and
 * throws with the name of the first child it cannot find.
 */
package com.melralor.event.databinding;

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
import com.melralor.event.R;

public final class EventDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final GenericStatesLayout rootView;

  @NonNull
  public final SwipeRefreshLayout eventSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final GenericStatesLayout statesLayout;

  private EventDetailFragmentBinding(@NonNull GenericStatesLayout rootView,
      @NonNull SwipeRefreshLayout eventSwipeRefreshLayout, @NonNull NestedScrollView scrollview,
      @NonNull GenericStatesLayout statesLayout) {
    this.rootView = rootView;
    this.eventSwipeRefreshLayout = eventSwipeRefreshLayout;
    this.scrollview = scrollview;
    this.statesLayout = statesLayout;
  }

  @Override
  @NonNull
  public GenericStatesLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching happens
    // afterwards, and only on request.
    View root = inflater.inflate(R.layout.event_detail_fragment, parent, false);
    // A non-null parent is required whenever attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so if both children are absent the swipe refresh layout's id is
    // the one reported.
    missingId: {
      id = R.id.event_swipe_refresh_layout;
      SwipeRefreshLayout eventSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // statesLayout and getRoot are the same object; the cast assumes the layout root is a
      // GenericStatesLayout.
      GenericStatesLayout statesLayout = (GenericStatesLayout) rootView;

      return new EventDetailFragmentBinding((GenericStatesLayout) rootView,
          eventSwipeRefreshLayout, scrollview, statesLayout);
    }
    // Turns the failing id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
