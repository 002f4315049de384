/*
 * Binds the staff_item_avancecurricular_plan layout, a ConstraintLayout root with two MooText
 * children, tvKey and tvValue, into one object; inflate builds the tree and passes it to bind,
 * which looks up both and throws on the first absent. Its MooText comes from
 * com.melralor.core.ui.components.widget, not the theme package the other bindings here import, so
 * the layout's views must be of that class or the typed assignment throws ClassCastException.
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

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffItemAvancecurricularPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText tvKey;

  @NonNull
  public final MooText tvValue;

  private StaffItemAvancecurricularPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText tvKey, @NonNull MooText tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffItemAvancecurricularPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffItemAvancecurricularPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.staff_item_avancecurricular_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffItemAvancecurricularPlanBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // tvKey is checked first, so when both views are absent the error names tvKey.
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

      return new StaffItemAvancecurricularPlanBinding((ConstraintLayout) rootView, tvKey, tvValue);
    }
    // id still holds whichever lookup returned null, so the message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
