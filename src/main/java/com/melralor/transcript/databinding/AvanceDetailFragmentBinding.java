/*
 * Binds the avance_detail_fragment layout, whose root is a SwipeRefreshLayout, to typed references
 * for its list state, its recycler and its name text. inflate builds the tree and passes it to
 * bind, which looks up three ids in order and throws with the name of the first one that is
 * missing.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.transcript.R;

public final class AvanceDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than looking it
   * up by id, so it has no missing-id check.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MooText tvName;

  private AvanceDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListStateLayout listState, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MooText tvName) {
    this.rootView = rootView;
    this.listState = listState;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only supplies layout params; an attachToParent of true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.avance_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvanceDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_state;
      ListStateLayout listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as swipeRefreshLayout; if the layout's root is of another type, this cast
      // throws ClassCastException before tvName is looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvName;
      MooText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AvanceDetailFragmentBinding((SwipeRefreshLayout) rootView, listState, recyclerView,
          swipeRefreshLayout, tvName);
    }
    // id still holds the lookup that failed first, for example R.id.tvName when only that view is
    // absent, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
