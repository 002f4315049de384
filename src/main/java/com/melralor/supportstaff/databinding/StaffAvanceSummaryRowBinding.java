/*
 * Binds the staff_avance_summary_row layout: a ConstraintLayout root over an inner
 * ConstraintLayout, a MooShape seperator and the tvKey and tvValue text views. Both inflate
 * overloads end in bind, which looks up the four ids in order and builds the binding only if all
 * are present; otherwise it throws with the name of the first absent id.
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

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffAvanceSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKeyValue;

  @NonNull
  public final MooShape seperator;

  @NonNull
  public final MooText tvKey;

  @NonNull
  public final MooText tvValue;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private StaffAvanceSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKeyValue, @NonNull MooShape seperator, @NonNull MooText tvKey,
      @NonNull MooText tvValue) {
    this.rootView = rootView;
    this.clKeyValue = clKeyValue;
    this.seperator = seperator;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAvanceSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAvanceSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the row's own root. Attaching is
    // done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.staff_avance_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAvanceSummaryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still pointing at that view, and the lines after the
    // block report it. For example, a missing seperator leaves id at R.id.seperator.
    missingId: {
      id = R.id.clKeyValue;
      ConstraintLayout clKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (clKeyValue == null) {
        break missingId;
      }

      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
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

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new StaffAvanceSummaryRowBinding((ConstraintLayout) rootView, clKeyValue, seperator,
          tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
