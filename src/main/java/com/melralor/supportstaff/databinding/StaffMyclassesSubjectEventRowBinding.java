/*
 * Gives typed access to the views of one inflated row: its ConstraintLayout root, a calendar image
 * and a detail text. Both inflate methods end in bind, which finds each child by id in a fixed
 * order. It returns a holder only when every lookup succeeds, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class StaffMyclassesSubjectEventRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage calendarIcon;

  /**
   * Same object as the root view; bind takes it by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText moreDetail;

  private StaffMyclassesSubjectEventRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage calendarIcon, @NonNull ConstraintLayout constraint,
      @NonNull MooText moreDetail) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.constraint = constraint;
    this.moreDetail = moreDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMyclassesSubjectEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so its layout params apply without
   * attaching. Attaching is then done here with addView, so attachToParent may be true only with a
   * non-null parent.
   */
  @NonNull
  public static StaffMyclassesSubjectEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_myclasses_subject_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyclassesSubjectEventRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.calendar_icon;
      MooImage calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // second lookup.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.more_detail;
      MooText moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      return new StaffMyclassesSubjectEventRowBinding((ConstraintLayout) rootView, calendarIcon,
          constraint, moreDetail);
    }
    // Reached only through break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
