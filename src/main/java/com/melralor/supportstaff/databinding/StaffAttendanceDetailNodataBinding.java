/*
 * Binds the staff_attendance_detail_nodata layout, a FrameLayout root holding a ListStateLayout, a
 * RecyclerView and a SwipeRefreshLayout, to fields. inflate creates the tree and passes it to
 * bind. bind checks the three ids in a fixed order and either builds the instance or throws
 * NullPointerException naming the first missing one.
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

public final class StaffAttendanceDetailNodataBinding implements ViewBinding {
  /**
   * Set by casting the view handed to bind, so that view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListStateLayout emptyListState;

  @NonNull
  public final RecyclerView emptyRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StaffAttendanceDetailNodataBinding(@NonNull FrameLayout rootView,
      @NonNull ListStateLayout emptyListState, @NonNull RecyclerView emptyRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyListState = emptyListState;
    this.emptyRecycler = emptyRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives this layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.staff_attendance_detail_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailNodataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block early keeps the id of the missing view.
    missingId: {
      id = R.id.empty_list_state;
      ListStateLayout emptyListState = ViewBindings.findChildViewById(rootView, id);
      if (emptyListState == null) {
        break missingId;
      }

      id = R.id.emptyRecycler;
      RecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root cast happens here.
      return new StaffAttendanceDetailNodataBinding((FrameLayout) rootView, emptyListState,
          emptyRecycler, swipeRefreshLayout);
    }
    // For example, if only emptyRecycler is missing, the second lookup breaks and
    // R.id.emptyRecycler's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
