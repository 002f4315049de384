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
 * A view binding class for {@link R.layout#row_child_landscape}.
 */
@SuppressWarnings("PMD")
public final class RowChildLandscapeBinding implements ViewBinding {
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

  private RowChildLandscapeBinding(@NonNull CardView rootView, @NonNull CardView expandedView,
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
   * Inflate and bind views to the layout {@link R.layout#row_child_landscape}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowChildLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#row_child_landscape}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static RowChildLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // row_child_landscape must provide the same three ids, with the same view types, that bind
    // looks up, or inflating it throws.
    View root = inflater.inflate(R.layout.row_child_landscape, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static RowChildLandscapeBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails with a ClassCastException
    // instead of a missing-id error; expandedView is the root itself.
    CardView expandedView = (CardView) rootView;

    int id;
    // The first id whose view is not found is left in id and named in the exception.
    missingId: {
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

      // rootView and expandedView are passed as the same instance.
      return new RowChildLandscapeBinding((CardView) rootView, expandedView, layoutBottom,
          productRowRelative, topRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
