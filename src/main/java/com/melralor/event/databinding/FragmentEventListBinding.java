/*
 * Binds the fragment_event_list screen layout, rooted in a FrameLayout, to typed fields for nine
 * child views. Among them are an AppBarLayout, a RecyclerView, a SwipeRefreshLayout and custom
 * ListStateLayout, FilterLayout and SearchView components. The inflate overloads create the tree
 * and pass its root to bind, which searches under that root for each id in a fixed order. It
 * either builds the instance or throws naming the first id not found. Because lookups stay inside
 * this root, ids such as constraint that other layouts in the package also use do not clash.
 */
package com.melralor.event.databinding;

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
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView eventListRecyclerview;

  @NonNull
  public final ListStateLayout eventListState;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterEventLayout;

  @NonNull
  public final SearchView searchEvent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as plain View, so any view class with the top_view id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  private FragmentEventListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull RecyclerView eventListRecyclerview, @NonNull ListStateLayout eventListState,
      @NonNull MooImage filterButton, @NonNull FilterLayout filterEventLayout,
      @NonNull SearchView searchEvent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.eventListRecyclerview = eventListRecyclerview;
    this.eventListState = eventListState;
    this.filterButton = filterButton;
    this.filterEventLayout = filterEventLayout;
    this.searchEvent = searchEvent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the FrameLayout's layout_ attributes from XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, so bind receives the FrameLayout
    // itself. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById returns a generic type, so the assignment to a typed local casts it. A
      // view of the wrong class under a correct id throws ClassCastException instead of taking the
      // missing-id path. id is set first so that a break leaves it holding the absent id.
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

      id = R.id.event_list_recyclerview;
      RecyclerView eventListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventListRecyclerview == null) {
        break missingId;
      }

      id = R.id.event_list_state;
      ListStateLayout eventListState = ViewBindings.findChildViewById(rootView, id);
      if (eventListState == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_event_layout;
      FilterLayout filterEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterEventLayout == null) {
        break missingId;
      }

      id = R.id.search_event;
      SearchView searchEvent = ViewBindings.findChildViewById(rootView, id);
      if (searchEvent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All nine children exist at this point; the FrameLayout cast runs last, so a root of
      // another class fails only after every lookup passed.
      return new FragmentEventListBinding((FrameLayout) rootView, appBarLayout, constraint,
          eventListRecyclerview, eventListState, filterButton, filterEventLayout, searchEvent,
          swipeRefreshLayout, topView);
    }
    // getResourceName gives the package:type/entry form, so the exception text names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
