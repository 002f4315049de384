/*
 * Connects the views of the staff_fragment_staff_myservices__list layout, under a FrameLayout
 * root, to typed final fields. Both inflate overloads funnel into bind, which treats all eight
 * views as required. bind fails on the first absent view with a NullPointerException naming it,
 * and otherwise builds the binding through the private constructor. Unlike the optional views in
 * the other list layouts, every public field here is @NonNull and checked, so callers can use each
 * one without a null test.
 */
package com.melralor.supportstaff.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.supportstaff.R;

public final class StaffFragmentStaffMyservicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterMyservicesLayout;

  @NonNull
  public final RecyclerView myservicesListRecyclerview;

  @NonNull
  public final ListStateLayout myservicesListState;

  @NonNull
  public final SearchView searchMyservices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, and it stores references without checks. The argument order must match
   * the call in bind.
   */
  private StaffFragmentStaffMyservicesListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull MooImage filterButton, @NonNull FilterLayout filterMyservicesLayout,
      @NonNull RecyclerView myservicesListRecyclerview,
      @NonNull ListStateLayout myservicesListState, @NonNull SearchView searchMyservices,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.filterButton = filterButton;
    this.filterMyservicesLayout = filterMyservicesLayout;
    this.myservicesListRecyclerview = myservicesListRecyclerview;
    this.myservicesListState = myservicesListState;
    this.searchMyservices = searchMyservices;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view of the inflated layout, the object bind received.
    return rootView;
  }

  @NonNull
  public static StaffFragmentStaffMyservicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentStaffMyservicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root. Attaching happens below so that
    // inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.staff_fragment_staff_myservices__list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so that
    // combination must not be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentStaffMyservicesListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // The checks run in field order, so the message reports only the earliest missing id. For
    // example, if constraint and search_myservices are both absent, the break happens at
    // constraint and id still holds R.id.constraint.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_myservices_layout;
      FilterLayout filterMyservicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterMyservicesLayout == null) {
        break missingId;
      }

      id = R.id.myservices_list_recyclerview;
      RecyclerView myservicesListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myservicesListRecyclerview == null) {
        break missingId;
      }

      id = R.id.myservices_list_state;
      ListStateLayout myservicesListState = ViewBindings.findChildViewById(rootView, id);
      if (myservicesListState == null) {
        break missingId;
      }

      id = R.id.search_myservices;
      SearchView searchMyservices = ViewBindings.findChildViewById(rootView, id);
      if (searchMyservices == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException after all eight
      // lookups have succeeded.
      return new StaffFragmentStaffMyservicesListBinding((FrameLayout) rootView, appBarLayout,
          constraint, filterButton, filterMyservicesLayout, myservicesListRecyclerview,
          myservicesListState, searchMyservices, swipeRefreshLayout);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
