/*
 * Binds the duecharges_rowlayout layout, a ConstraintLayout holding two MooText views, to typed
 * fields. inflate builds the tree and delegates to bind, which resolves keytxt and valuetxt by id
 * and throws NullPointerException naming the first absent one. The constraint field is the root
 * itself.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class DuechargesRowlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText keytxt;

  @NonNull
  public final MooText valuetxt;

  private DuechargesRowlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull MooText keytxt, @NonNull MooText valuetxt) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.keytxt = keytxt;
    this.valuetxt = valuetxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuechargesRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuechargesRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the row root; with attachToParent true,
    // a null parent throws.
    View root = inflater.inflate(R.layout.duecharges_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuechargesRowlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast rather than looked up, and this happens before any search, so a wrong
      // root type fails first with ClassCastException.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.keytxt;
      MooText keytxt = ViewBindings.findChildViewById(rootView, id);
      if (keytxt == null) {
        break missingId;
      }

      id = R.id.valuetxt;
      MooText valuetxt = ViewBindings.findChildViewById(rootView, id);
      if (valuetxt == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as constraint.
      return new DuechargesRowlayoutBinding((ConstraintLayout) rootView, constraint, keytxt,
          valuetxt);
    }
    // If keytxt is missing, id still holds R.id.keytxt, so the message names keytxt even when
    // valuetxt is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
