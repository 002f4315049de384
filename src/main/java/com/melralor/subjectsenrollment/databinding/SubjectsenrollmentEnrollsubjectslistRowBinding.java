/*
 * Binds the enroll-subjects-list row layout, whose root is a CardView, to ten typed child fields.
 * It works like the fragment binding: inflate builds the view tree without attaching it, attaches
 * it only on request, and hands it to bind. bind checks the ten IDs in a fixed order and fails on
 * the first one it cannot find. The fields are public and final, so a holder can keep one instance
 * per row and read the views without searching again.
 */
package com.melralor.subjectsenrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentEnrollsubjectslistRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText courseName;

  @NonNull
  public final MooText credits;

  @NonNull
  public final MooText creditsValue;

  /**
   * guideline and guideline1 come from two separate IDs, and each must be present for bind to
   * succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final MooText hours;

  @NonNull
  public final MooText hoursValue;

  @NonNull
  public final MooShape seperator1;

  @NonNull
  public final MooShape seperator2;

  @NonNull
  public final MooText subjectCode;

  private SubjectsenrollmentEnrollsubjectslistRowBinding(@NonNull CardView rootView,
      @NonNull MooText courseName, @NonNull MooText credits, @NonNull MooText creditsValue,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull MooText hours,
      @NonNull MooText hoursValue, @NonNull MooShape seperator1, @NonNull MooShape seperator2,
      @NonNull MooText subjectCode) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.credits = credits;
    this.creditsValue = creditsValue;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.hours = hours;
    this.hoursValue = hoursValue;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.subjectCode = subjectCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches inside the inflater; the flag below decides whether the row is
    // added to parent.
    View root = inflater.inflate(R.layout.subjectsenrollment_enrollsubjectslist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from course_name to subject_code; when several views are missing, the exception
    // names only the earliest one in this sequence.
    missingId: {
      id = R.id.course_name;
      // findChildViewById returns null rather than throwing when no view below rootView carries
      // the ID, which is what makes each null check the failure path.
      MooText courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.credits;
      MooText credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.credits_value;
      MooText creditsValue = ViewBindings.findChildViewById(rootView, id);
      if (creditsValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hours;
      MooText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_value;
      MooText hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.seperator1;
      MooShape seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      MooShape seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      // Each argument is non-null here, since any null lookup broke out of the block before this
      // point.
      return new SubjectsenrollmentEnrollsubjectslistRowBinding((CardView) rootView, courseName,
          credits, creditsValue, guideline, guideline1, hours, hoursValue, seperator1, seperator2,
          subjectCode);
    }
    // getResourceName turns the numeric ID into its full resource name, so the
    // NullPointerException message identifies the layout entry instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
