/*
 * Binds one row of the enrolled-subjects list: the staff_subjectsenrollment_enrollsubjectslist_row
 * layout, rooted at a CardView, with ten views. These are six MooText views, two Guidelines and
 * two MooShape views. The inflate overloads only produce a root view; bind does the id lookups, in
 * a fixed order, and either returns a complete binding or throws a NullPointerException naming the
 * first missing id. A row view is bound once, and its references never change afterwards.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffSubjectsenrollmentEnrollsubjectslistRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot as a CardView because bind casts it to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText courseName;

  @NonNull
  public final MooText credits;

  @NonNull
  public final MooText creditsValue;

  /**
   * guideline and guideline1 are separate Guideline views with their own ids, R.id.guideline and
   * R.id.guideline1, and both must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final MooText hours;

  @NonNull
  public final MooText hoursValue;

  /**
   * seperator1 and seperator2 are MooShape views bound from ids with exactly these spellings;
   * renaming an id in the layout means renaming it here too.
   */
  @NonNull
  public final MooShape seperator1;

  @NonNull
  public final MooShape seperator2;

  @NonNull
  public final MooText subjectCode;

  /**
   * Reached only from bind, so each argument has passed its null check.
   */
  private StaffSubjectsenrollmentEnrollsubjectslistRowBinding(@NonNull CardView rootView,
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

  /**
   * Without a parent the row root gets no parent-derived LayoutParams; passing the list's parent
   * through the three-argument overload applies the row's layout_ attributes.
   */
  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so that inflate returns the row root itself; attaching, when requested,
    // happens separately below.
    View root = inflater.inflate(R.layout.staff_subjectsenrollment_enrollsubjectslist_row, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // On the first null lookup, control leaves this block with id set to that view's id and goes
    // to the throw below. For example, if hours and subject_code are both absent, hours is
    // reported because it is checked first.
    missingId: {
      id = R.id.course_name;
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

      // The root is cast to CardView here; a row layout with any other root type throws
      // ClassCastException.
      return new StaffSubjectsenrollmentEnrollsubjectslistRowBinding((CardView) rootView, courseName,
          credits, creditsValue, guideline, guideline1, hours, hoursValue, seperator1, seperator2,
          subjectCode);
    }
    // Converts the numeric id into its full resource name, ending in id/hours in the example
    // above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
