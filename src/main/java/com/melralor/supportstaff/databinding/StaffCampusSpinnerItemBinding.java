/*
 * Binds the staff_campus_spinner_item layout, whose only view is its MooText root, so bind does no
 * id lookups: it rejects a null root and casts any other.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffCampusSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  private StaffCampusSpinnerItemBinding(@NonNull MooText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffCampusSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffCampusSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the text view itself is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.staff_campus_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffCampusSpinnerItemBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MooText throws ClassCastException here.
    return new StaffCampusSpinnerItemBinding((MooText) rootView);
  }
}
