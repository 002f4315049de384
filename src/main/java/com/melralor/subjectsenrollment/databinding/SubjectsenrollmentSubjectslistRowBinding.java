/*
 * Binds the subjects-list row layout, a CardView root with five text children, so a list adapter
 * can fill the row through typed fields. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind resolves the five IDs in order and builds the binding only when
 * every one is present. The first absent ID aborts with a NullPointerException carrying its
 * resource name.
 */
package com.melralor.subjectsenrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentSubjectslistRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText courseCode;

  @NonNull
  public final MooText courseCode1;

  @NonNull
  public final MooText courseName;

  @NonNull
  public final MooText credits;

  @NonNull
  public final MooText status;

  private SubjectsenrollmentSubjectslistRowBinding(@NonNull CardView rootView,
      @NonNull MooText courseCode, @NonNull MooText courseCode1, @NonNull MooText courseName,
      @NonNull MooText credits, @NonNull MooText status) {
    this.rootView = rootView;
    this.courseCode = courseCode;
    this.courseCode1 = courseCode1;
    this.courseName = courseName;
    this.credits = credits;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.subjectsenrollment_subjectslist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistRowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so that, after a break, it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.course_code;
      MooText courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      // course_code and course_code1 are separate IDs; binding fails if either is absent.
      id = R.id.course_code1;
      MooText courseCode1 = ViewBindings.findChildViewById(rootView, id);
      if (courseCode1 == null) {
        break missingId;
      }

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

      id = R.id.status;
      MooText status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Only reached after all five checks pass; the cast fails with ClassCastException if the
      // root is not a CardView.
      return new SubjectsenrollmentSubjectslistRowBinding((CardView) rootView, courseCode,
          courseCode1, courseName, credits, status);
    }
    // Builds the message from the ID left in id by the failing lookup; for a row missing only
    // status, the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
