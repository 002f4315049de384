/*
 * Holds the two MooText views of the staff_more_detail_row layout, a parameter name and its value,
 * under a LinearLayout root. inflate builds the row from the layout and passes it to bind, which
 * requires both ids and throws naming the first one absent.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffMoreDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText moreInfoParameterName;

  @NonNull
  public final MooText moreInfoParameterValue;

  private StaffMoreDetailRowBinding(@NonNull LinearLayout rootView,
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
  public static StaffMoreDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMoreDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the row is returned even when parent is set; parent then only
    // supplies layout params.
    View root = inflater.inflate(R.layout.staff_more_detail_row, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The name is checked before the value, so a row missing both reports more_info_parameter_name;
   * a root that is not a LinearLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static StaffMoreDetailRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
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

      return new StaffMoreDetailRowBinding((LinearLayout) rootView, moreInfoParameterName,
          moreInfoParameterValue);
    }
    // id holds the lookup that returned null, and getResourceName expands it to the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
