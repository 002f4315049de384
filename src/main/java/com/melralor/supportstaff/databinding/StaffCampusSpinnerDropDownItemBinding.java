/*
 * Binds the staff_campus_spinner_drop_down_item layout, whose root is a single MooText with no
 * children to look up, so bind only checks the root for null and casts it.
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

public final class StaffCampusSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  private StaffCampusSpinnerDropDownItemBinding(@NonNull MooText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffCampusSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffCampusSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // manual addView.
    View root = inflater.inflate(R.layout.staff_campus_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffCampusSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // Guards the root despite the @NonNull annotation, throwing with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new StaffCampusSpinnerDropDownItemBinding((MooText) rootView);
  }
}
