/*
 * Binds the more_detail_row layout, a LinearLayout root with two MooText children. inflate builds
 * the row and passes it to bind, which finds both texts by id and throws with the first missing
 * id's resource name. Otherwise it casts the root and stores all three views.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class MoreDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText moreInfoParameterName;

  @NonNull
  public final MooText moreInfoParameterValue;

  private MoreDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull MooText moreInfoParameterName, @NonNull MooText moreInfoParameterValue) {
    this.rootView = rootView;
    this.moreInfoParameterName = moreInfoParameterName;
    this.moreInfoParameterValue = moreInfoParameterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root, and a given parent still lends its layout
    // params. addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.more_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDetailRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run name before value, so a row missing both reports more_info_parameter_name.
    missingId: {
      id = R.id.more_info_parameter_name;
      MooText moreInfoParameterName = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoParameterName == null) {
        break missingId;
      }

      id = R.id.more_info_parameter_value;
      MooText moreInfoParameterValue = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoParameterValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new MoreDetailRowBinding((LinearLayout) rootView, moreInfoParameterName,
          moreInfoParameterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
