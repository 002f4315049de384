/*
 * Wraps a layout whose root is a single MooText and gives typed access to it. inflate builds
 * R.layout.staff_programs_spinner_item and hands the result to bind, which only null-checks and
 * casts it, since there are no children to look up.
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

public final class StaffProgramsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  private StaffProgramsSpinnerItemBinding(@NonNull MooText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffProgramsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffProgramsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. An
    // attachToParent of true therefore needs a non-null parent; a root that is not a MooText
    // throws ClassCastException in bind.
    View root = inflater.inflate(R.layout.staff_programs_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffProgramsSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StaffProgramsSpinnerItemBinding((MooText) rootView);
  }
}
