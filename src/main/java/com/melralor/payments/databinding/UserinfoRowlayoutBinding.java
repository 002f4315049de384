/*
 * Binds a key/value row: bind takes the ConstraintLayout root, finds the two required MooText
 * views keytxt and valuetxt and returns them wrapped, or throws with the missing id.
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

public final class UserinfoRowlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText keytxt;

  @NonNull
  public final MooText valuetxt;

  private UserinfoRowlayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UserinfoRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoRowlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever set.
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

      return new UserinfoRowlayoutBinding((ConstraintLayout) rootView, constraint, keytxt,
          valuetxt);
    }
    // This resolves the id to its full name, for example com.melralor.payments:id/valuetxt when
    // only valuetxt is absent. keytxt is checked first, so it is named whenever both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
