/*
 * Gives typed access to the views of the enrollmentinfo_rowlayout layout: a ConstraintLayout root
 * and two MooText views with ids keytxt and valuetxt. inflate builds the tree and passes it to
 * bind, which checks both text views before the private constructor runs.
 */
package com.melralor.subjectsenrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class EnrollmentinfoRowlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText keytxt;

  @NonNull
  public final MooText valuetxt;

  /**
   * rootView and constraint receive the same object from bind, so both fields refer to the root.
   */
  private EnrollmentinfoRowlayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EnrollmentinfoRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollmentinfoRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enrollmentinfo_rowlayout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollmentinfoRowlayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as the constraint field and is not looked up by id, so this step cannot
      // reach the missing-view exception. The cast throws ClassCastException if the root is some
      // other type.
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

      return new EnrollmentinfoRowlayoutBinding((ConstraintLayout) rootView, constraint, keytxt,
          valuetxt);
    }
    // id is assigned only at the two lookups, so the message names keytxt or valuetxt, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
