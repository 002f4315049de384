/*
 * Binds fragment_campuslist to typed fields for its ConstraintLayout root, a RecyclerView, a
 * MooText title, a ListStateLayout and a SwipeRefreshLayout. inflate creates the view unattached
 * so the parent can still supply layout params, attaches it only on request, and hands it to bind.
 * bind looks the four children up in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. The fields are final and filled once by the private
 * constructor.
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

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.directory.R;

@SuppressWarnings("all")
public final class FragmentCampuslistBinding implements ViewBinding {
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

  private FragmentCampuslistBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCampuslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampuslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_campuslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampuslistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. If both campus_recycler_view and campusTitle were missing, only
    // campus_recycler_view is reported, because the first failure breaks out.
    missingId: {
      id = R.id.campus_recycler_view;
      RecyclerView campusRecyclerView = rootView.findViewById(id);
      if (campusRecyclerView == null) {
        break missingId;
      }

      id = R.id.campusTitle;
      MooText campusTitle = rootView.findViewById(id);
      if (campusTitle == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = rootView.findViewById(id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new FragmentCampuslistBinding((ConstraintLayout) rootView, campusRecyclerView,
          campusTitle, listStateLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
