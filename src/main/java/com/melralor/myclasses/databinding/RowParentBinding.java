package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.myclasses.R;

/**
 * A view binding class for {@link R.layout#row_parent}.
 */
@SuppressWarnings("PMD")
public final class RowParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText title;

  private RowParentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MooText title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#row_parent}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#row_parent}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.row_parent, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static RowParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.recyclerView and R.id.recycler_view are distinct ids, so this layout must use this
      // exact spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException after both lookups
      // succeed.
      return new RowParentBinding((FrameLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
