/*
 * View-binding holder for directory_campuslist_fragment that exposes a recycler list, a title, a
 * list state layout and a SwipeRefreshLayout from the AndroidX library. inflate always inflates
 * the layout detached, adds it to the parent only on request and hands the root to bind. bind
 * looks up the four children in a fixed order and stops at the first missing one, naming its id in
 * a NullPointerException; the root is cast to ConstraintLayout.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.directory.R;

@SuppressWarnings("unused")
public final class DirectoryCampuslistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView campusRecyclerView;

  @NonNull
  public final MooText campusTitle;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which guarantees that every field was found.
   */
  private DirectoryCampuslistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView campusRecyclerView, @NonNull MooText campusTitle,
      @NonNull ListStateLayout listStateLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.campusRecyclerView = campusRecyclerView;
    this.campusTitle = campusTitle;
    this.listStateLayout = listStateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryCampuslistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryCampuslistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps bind independent of the parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.directory_campuslist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryCampuslistFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still set, so the message names the first missing
    // view in lookup order; for example, if the title and the list state layout are both absent,
    // only the title's id is reported.
    missingId: {
      id = R.id.campus_recycler_view;
      RecyclerView campusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (campusRecyclerView == null) {
        break missingId;
      }

      id = R.id.campusTitle;
      MooText campusTitle = ViewBindings.findChildViewById(rootView, id);
      if (campusTitle == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // This SwipeRefreshLayout is the AndroidX widget, not the dashboard module's class of the
      // same name.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all four
      // lookups have succeeded.
      return new DirectoryCampuslistFragmentBinding((ConstraintLayout) rootView,
          campusRecyclerView, campusTitle, listStateLayout, swipeRefreshLayout);
    }
    // Only reached through break missingId; getResourceName gives the package:type/name form of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
