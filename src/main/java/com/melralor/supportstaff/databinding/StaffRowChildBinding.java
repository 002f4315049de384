/*
 * Binds the child-row card layout. inflate builds R.layout.staff_row_child and passes the root to
 * bind, which casts it and finds three required descendants before building the immutable holder.
 * The root card is stored twice, as rootView and as expandedView, so both refer to the same
 * object. A missing descendant stops bind with a NullPointerException naming its resource.
 */
package com.melralor.supportstaff.databinding;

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

import com.melralor.supportstaff.R;

public final class StaffRowChildBinding implements ViewBinding {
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

  private StaffRowChildBinding(@NonNull CardView rootView, @NonNull CardView expandedView,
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

  @NonNull
  public static StaffRowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffRowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned binding always wraps the inflated view, not the
    // parent; when attachToParent is true, addView is called on parent, so it must be non-null.
    View root = inflater.inflate(R.layout.staff_row_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffRowChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root itself is cast rather than looked up, because findChildViewById searches only
      // beneath the root. A root that is not a CardView throws ClassCastException.
      CardView expandedView = (CardView) rootView;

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

      return new StaffRowChildBinding((CardView) rootView, expandedView, layoutBottom,
          productRowRelative, topRelative);
    }
    // id still holds the lookup that failed, because getResourceName returns package:type/entry.
    // For example, a missing productRowRelative gives a message ending in id/productRowRelative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
