/*
 * Binds the supportstaff_list_fragment layout: a ConstraintLayout root holding a RecyclerView, a
 * ListStateLayout, a SwipeRefreshLayout and a MooText header. Both inflate methods end in bind,
 * and bind can also take a root inflated elsewhere. bind resolves every child by id before the
 * private constructor runs, so an instance exists only when all four views were found. After that,
 * its public fields stay fixed to those views.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class SupportstaffListFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, which narrows
   * the View return type declared by the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView staffListRecyclerview;

  @NonNull
  public final ListStateLayout staffListState;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MooText viewHeader;

  private SupportstaffListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView staffListRecyclerview, @NonNull ListStateLayout staffListState,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MooText viewHeader) {
    this.rootView = rootView;
    this.staffListRecyclerview = staffListRecyclerview;
    this.staffListState = staffListState;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_* attributes
    // against, so they are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching layout
    // parameters and the attach happens by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.supportstaff_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffListFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and leaves the block on the first null. Afterwards id
    // names the earliest missing view in this order: recycler view, state layout, refresh layout,
    // header. Later views are not looked at.
    missingId: {
      id = R.id.staffListRecyclerview;
      RecyclerView staffListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (staffListRecyclerview == null) {
        break missingId;
      }

      id = R.id.staff_list_state;
      ListStateLayout staffListState = ViewBindings.findChildViewById(rootView, id);
      if (staffListState == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      MooText viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SupportstaffListFragmentBinding((ConstraintLayout) rootView,
          staffListRecyclerview, staffListState, swipeRefreshLayout, viewHeader);
    }
    // Example: if staff_list_state is absent but the recycler view exists, id still holds
    // R.id.staff_list_state, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
