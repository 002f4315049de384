/*
 * Gives typed access to the views of the fragment_faq_list layout, whose FrameLayout root holds an
 * app bar, a coordinator, a search view, filter controls, a swipe-refresh container, and a
 * RecyclerView with its ListStateLayout. Instances come only from bind, reached directly or
 * through either inflate method. bind looks up all eleven children by id in a fixed order, then
 * either stores them in final fields or throws an exception naming the first id it did not find.
 * No field aliases the root; only getRoot returns it.
 */
package com.melralor.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.faq.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView documentListRecyclerview;

  @NonNull
  public final ListStateLayout documentListState;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterFaqLayout;

  @NonNull
  public final MooText headerTitle;

  @NonNull
  public final SearchView searchFaq;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as a plain View, so any widget carrying top_view in the layout satisfies the lookup;
   * only its absence fails bind.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so every instance has passed bind's null checks for all eleven children.
   */
  private FragmentFaqListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraint, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView documentListRecyclerview,
      @NonNull ListStateLayout documentListState, @NonNull MooImage filterButton,
      @NonNull FilterLayout filterFaqLayout, @NonNull MooText headerTitle,
      @NonNull SearchView searchFaq, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.coordinatorLayout = coordinatorLayout;
    this.documentListRecyclerview = documentListRecyclerview;
    this.documentListState = documentListState;
    this.filterButton = filterButton;
    this.filterFaqLayout = filterFaqLayout;
    this.headerTitle = headerTitle;
    this.searchFaq = searchFaq;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call, because with true it would return the parent and
    // bind would then cast the parent to FrameLayout. addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces per-view exceptions. Every lookup sets id first, and any null
    // result breaks out with id left on that view. For example, a layout lacking both
    // filter_button and search_faq reports filter_button, which is checked earlier.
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

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.document_list_recyclerview;
      RecyclerView documentListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (documentListRecyclerview == null) {
        break missingId;
      }

      id = R.id.document_list_state;
      ListStateLayout documentListState = ViewBindings.findChildViewById(rootView, id);
      if (documentListState == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_faq_layout;
      FilterLayout filterFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFaqLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      MooText headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.search_faq;
      SearchView searchFaq = ViewBindings.findChildViewById(rootView, id);
      if (searchFaq == null) {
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

      // The root cast is unchecked, so a root that is not a FrameLayout yields ClassCastException
      // even after all children were found.
      return new FragmentFaqListBinding((FrameLayout) rootView, appBarLayout, constraint,
          coordinatorLayout, documentListRecyclerview, documentListState, filterButton,
          filterFaqLayout, headerTitle, searchFaq, swipeRefreshLayout, topView);
    }
    // getResourceName converts the numeric id to its package:type/entry name. The thrown type is
    // NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
