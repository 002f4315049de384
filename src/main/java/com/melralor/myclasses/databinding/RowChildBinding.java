package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.myclasses.R;

/**
 * A view binding class for {@link R.layout#row_child}.
 */
@SuppressWarnings("PMD")
public final class RowChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView expandedView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout productRowRelative;

  @NonNull
  public final RelativeLayout topRelative;

  private RowChildBinding(@NonNull CardView rootView, @NonNull CardView expandedView,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout productRowRelative,
      @NonNull RelativeLayout topRelative) {
    this.rootView = rootView;
    this.expandedView = expandedView;
    this.layoutBottom = layoutBottom;
    this.productRowRelative = productRowRelative;
    this.topRelative = topRelative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#row_child}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#row_child}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below when requested, so bind
    // always sees the root.
    View root = inflater.inflate(R.layout.row_child, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static RowChildBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws a
    // ClassCastException rather than the missing-view error. expandedView and rootView end up as
    // the same object.
    CardView expandedView = (CardView) rootView;

    int id;
    missingId: {
      // Lookups stop at the first null, and that id is the one named in the exception.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.productRowRelative;
      RelativeLayout productRowRelative = ViewBindings.findChildViewById(rootView, id);
      if (productRowRelative == null) {
        break missingId;
      }

      id = R.id.topRelative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      // The root was already cast above, so this second cast cannot fail.
      return new RowChildBinding((CardView) rootView, expandedView, layoutBottom,
          productRowRelative, topRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
