/*
 * Binds the staff_message_row layout into typed fields: a nested ConstraintLayout with id
 * constraint, the MooText views more_detail and time, a MooImage status_icon, and the root
 * ConstraintLayout again as mainConstraint. inflate produces the tree, and bind checks the four
 * ids in turn, throwing on the first one missing. mainConstraint comes from casting the root, so
 * it is the same object getRoot() returns.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffMessageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike mainConstraint, this view is found by its constraint id beneath the root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * The root view itself, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final MooText moreDetail;

  @NonNull
  public final MooImage statusIcon;

  @NonNull
  public final MooText time;

  private StaffMessageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout mainConstraint,
      @NonNull MooText moreDetail, @NonNull MooImage statusIcon, @NonNull MooText time) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.mainConstraint = mainConstraint;
    this.moreDetail = moreDetail;
    this.statusIcon = statusIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row, with parent used only for layout params.
    View root = inflater.inflate(R.layout.staff_message_row, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMessageRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // A cast rather than a lookup; it throws ClassCastException if the row's root is not a
      // ConstraintLayout.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.more_detail;
      MooText moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.status_icon;
      MooImage statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.time;
      MooText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new StaffMessageRowBinding((ConstraintLayout) rootView, constraint, mainConstraint,
          moreDetail, statusIcon, time);
    }
    // For a row without status_icon, id holds status_icon's id here and the message ends in
    // id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
