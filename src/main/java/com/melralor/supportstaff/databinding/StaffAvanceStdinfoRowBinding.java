/*
 * Binds the staff_avance_stdinfo_row layout, a ConstraintLayout root holding the llAccNo
 * LinearLayout and the tvKey and tvValue text views. inflate hands the inflated root to bind,
 * which looks up the three ids in that order and throws an exception naming the first missing one,
 * so a returned binding has all three set.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffAvanceStdinfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccNo;

  @NonNull
  public final MooText tvKey;

  @NonNull
  public final MooText tvValue;

  private StaffAvanceStdinfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccNo, @NonNull MooText tvKey, @NonNull MooText tvValue) {
    this.rootView = rootView;
    this.llAccNo = llAccNo;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAvanceStdinfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAvanceStdinfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row root itself. When attachToParent is true the
    // row is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.staff_avance_stdinfo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAvanceStdinfoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set. For example, if tvKey is found but tvValue is
    // absent, id is left at R.id.tvValue for the message below.
    missingId: {
      id = R.id.llAccNo;
      LinearLayout llAccNo = ViewBindings.findChildViewById(rootView, id);
      if (llAccNo == null) {
        break missingId;
      }

      id = R.id.tvKey;
      MooText tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      MooText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new StaffAvanceStdinfoRowBinding((ConstraintLayout) rootView, llAccNo, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
