/*
 * Wraps a layout whose root is a single MooText with no children to look up, so bind only checks
 * for null and casts the root. The inflate overloads inflate that layout and pass its root to
 * bind.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffProgramsSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  private StaffProgramsSpinnerDropDownItemBinding(@NonNull MooText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffProgramsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffProgramsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_programs_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffProgramsSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and be stored, so it is rejected here with the message
    // rootView despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a MooText throws ClassCastException.
    return new StaffProgramsSpinnerDropDownItemBinding((MooText) rootView);
  }
}
