/*
 * Binds fragment_directory_list to typed fields: the ConstraintLayout root plus a RecyclerView, a
 * MooText title, a ListStateLayout and a SwipeRefreshLayout. The inflate overloads funnel into
 * bind, which is also the entry point for a view inflated elsewhere. bind checks
 * directory_recycler_view, directoryTitle, list_state_layout and swipe_refresh_layout in that
 * order and throws a NullPointerException naming the first one missing. Only when all are found is
 * the root cast and the binding built.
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
public final class FragmentDirectoryListBinding implements ViewBinding {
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

  private FragmentDirectoryListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory_list, parent, false);
    // addView is called on parent directly, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A view found under this id whose class
      // is not a RecyclerView fails with ClassCastException at this assignment.
      id = R.id.directory_recycler_view;
      RecyclerView directoryRecyclerView = rootView.findViewById(id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.directoryTitle;
      MooText directoryTitle = rootView.findViewById(id);
      if (directoryTitle == null) {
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

      return new FragmentDirectoryListBinding((ConstraintLayout) rootView, directoryRecyclerView,
          directoryTitle, listStateLayout, swipeRefreshLayout);
    }
    // Example: if only directoryTitle is absent, id still holds R.id.directoryTitle here, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
