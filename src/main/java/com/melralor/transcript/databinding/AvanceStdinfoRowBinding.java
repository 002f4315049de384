/*
 * Binds the avance_stdinfo_row layout, rooted in a ConstraintLayout, to a LinearLayout and a
 * key/value pair of MooText views. inflate builds the row and hands it to bind, which looks up the
 * three ids in order. bind either returns a binding with every field filled or throws with the
 * name of the first missing id.
 */
package com.melralor.transcript.databinding;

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
import com.melralor.transcript.R;

public final class AvanceStdinfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccNo;

  @NonNull
  public final MooText tvKey;

  @NonNull
  public final MooText tvValue;

  private AvanceStdinfoRowBinding(@NonNull ConstraintLayout rootView,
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
  public static AvanceStdinfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvanceStdinfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is a separate step, so a null
    // parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.avance_stdinfo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvanceStdinfoRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // Reached only after all three lookups succeed; the cast requires the row's root to be a
      // ConstraintLayout.
      return new AvanceStdinfoRowBinding((ConstraintLayout) rootView, llAccNo, tvKey, tvValue);
    }
    // For example, if tvValue is absent while llAccNo and tvKey were found, id is R.id.tvValue at
    // this point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
