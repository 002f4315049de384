/*
 * Holds typed references to the views of R.layout.email_tab, whose root is a ConstraintLayout, and
 * finds each child by id. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and finish in bind. bind looks up eight ids in a fixed order inside a
 * labeled block. The first lookup that returns null leaves the block and turns that id into an
 * exception, so a binding is created only when every view was found.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

/**
 * A view binding class for the layout file R.layout.email_tab.
 */
public final class EmailTabBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText search;

  @NonNull
  public final CardView searchBtn;

  @NonNull
  public final SearchView searchEmail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private EmailTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ListStateLayout listStateLayout, @NonNull ProgressBar prLoading,
      @NonNull RecyclerView recyclerView, @NonNull MooText search, @NonNull CardView searchBtn,
      @NonNull SearchView searchEmail, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.listStateLayout = listStateLayout;
    this.prLoading = prLoading;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchEmail = searchEmail;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned and bound view is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.email_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTabBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView, so rootView itself is never returned
      // as a match.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.listStateLayout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      // The lookups run in this order, and only the first missing view is reported; those after it
      // are not checked.
      id = R.id.prLoading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      MooText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      CardView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEmail;
      SearchView searchEmail = ViewBindings.findChildViewById(rootView, id);
      if (searchEmail == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new EmailTabBinding((ConstraintLayout) rootView, appBarLayout, listStateLayout,
          prLoading, recyclerView, search, searchBtn, searchEmail, swipeRefreshLayout);
    }
    // For example, if listStateLayout is absent, the block exits with id equal to
    // R.id.listStateLayout, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
