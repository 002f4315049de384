/*
 * Binds the staff_avance_detail_fragment layout, whose root is a SwipeRefreshLayout holding a
 * list-state view, a RecyclerView and a name text. inflate builds the view tree and hands its root
 * to bind, which checks the three child ids in order and throws an exception naming the first one
 * that is absent.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffAvanceDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the private root, exposed again as a public field under the layout's own
   * name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MooText tvName;

  private StaffAvanceDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static StaffAvanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAvanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; it is then added to
    // parent by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_avance_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAvanceDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that view's id, and the lines after the block
    // turn it into the exception message.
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

      // Taken from rootView instead of looked up, because ViewBindings.findChildViewById searches
      // only beneath rootView and would not match the root's own id. No null check applies here,
      // and a root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvName;
      MooText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new StaffAvanceDetailFragmentBinding((SwipeRefreshLayout) rootView, listState,
          recyclerView, swipeRefreshLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
