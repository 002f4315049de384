/*
 * Binds the landscape child-row card from R.layout.staff_row_child_landscape, with the same fields
 * and lookup order as the portrait binding, so code holding either reaches the same named views.
 * bind casts the root card, which also serves as expandedView. It then requires layoutBottom,
 * productRowRelative and topRelative in that order, throwing at the first absent one.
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

public final class StaffRowChildLandscapeBinding implements ViewBinding {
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

  private StaffRowChildLandscapeBinding(@NonNull CardView rootView,
      @NonNull CardView expandedView, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout productRowRelative, @NonNull RelativeLayout topRelative) {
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
  public static StaffRowChildLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffRowChildLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the result always wraps the inflated root, never the
    // parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.staff_row_child_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffRowChildLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // expandedView and rootView end up as the same CardView instance, since the lookups below
      // search only beneath the root.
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
      // Each lookup's generic result is assigned to the declared type. A view with this id but
      // another class throws ClassCastException rather than reaching the null check.
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      return new StaffRowChildLandscapeBinding((CardView) rootView, expandedView, layoutBottom,
          productRowRelative, topRelative);
    }
    // Only the first missing id is named. If layoutBottom is absent, the later lookups never run
    // and the message ends with id/layoutBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
