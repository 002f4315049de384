/*
 * View-binding holder for directory_list_fragment, built the same way as the campus list binding
 * but with a directory list and title. inflate inflates the layout detached, adds it to the parent
 * only on request and then binds. bind looks up four children in order and throws a
 * NullPointerException naming the first missing id; the root is cast to ConstraintLayout. The list
 * state and swipe-refresh ids are the same resource names used by the campus list layout.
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
public final class DirectoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView directoryRecyclerView;

  @NonNull
  public final MooText directoryTitle;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private DirectoryListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView directoryRecyclerView, @NonNull MooText directoryTitle,
      @NonNull ListStateLayout listStateLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.directoryRecyclerView = directoryRecyclerView;
    this.directoryTitle = directoryTitle;
    this.listStateLayout = listStateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means the parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.directory_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at that view's resource, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.directory_recycler_view;
      RecyclerView directoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      // directoryTitle is a camelCase id while the others are snake_case; the lookup uses the id
      // exactly as declared.
      id = R.id.directoryTitle;
      MooText directoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (directoryTitle == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new DirectoryListFragmentBinding((ConstraintLayout) rootView, directoryRecyclerView,
          directoryTitle, listStateLayout, swipeRefreshLayout);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
