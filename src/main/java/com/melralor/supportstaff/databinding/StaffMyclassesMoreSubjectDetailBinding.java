/*
 * Binds the staff_myclasses_more_subject_detail layout: a ConstraintLayout root with two MooText
 * children, more_detail_key and more_detail_value. Either inflate overload inflates the layout and
 * defers to bind, which requires both children and throws naming the first absent one.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffMyclassesMoreSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText moreDetailKey;

  @NonNull
  public final MooText moreDetailValue;

  private StaffMyclassesMoreSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText moreDetailKey, @NonNull MooText moreDetailValue) {
    this.rootView = rootView;
    this.moreDetailKey = moreDetailKey;
    this.moreDetailValue = moreDetailValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMyclassesMoreSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMyclassesMoreSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached by the inflater; attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_myclasses_more_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyclassesMoreSubjectDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // more_detail_key is checked first, so when both views are absent the message names it rather
    // than more_detail_value.
    missingId: {
      id = R.id.more_detail_key;
      MooText moreDetailKey = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailKey == null) {
        break missingId;
      }

      id = R.id.more_detail_value;
      MooText moreDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and kept only as rootView; unlike the CardView roots
      // of the row and dashboard bindings, it has no separate public field.
      return new StaffMyclassesMoreSubjectDetailBinding((ConstraintLayout) rootView, moreDetailKey,
          moreDetailValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
