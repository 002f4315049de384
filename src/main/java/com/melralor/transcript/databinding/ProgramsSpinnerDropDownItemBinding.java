/*
 * Wraps an inflated layout whose root is a single MooText with no child views to look up. Both
 * inflate overloads end in bind, which rejects a null view and casts it to MooText, so a root of
 * another type throws ClassCastException.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class ProgramsSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  private ProgramsSpinnerDropDownItemBinding(@NonNull MooText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // left false here. A true attachToParent is honoured by the manual addView below, so a null
    // parent with true throws NullPointerException there.
    View root = inflater.inflate(R.layout.programs_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgramsSpinnerDropDownItemBinding((MooText) rootView);
  }
}
