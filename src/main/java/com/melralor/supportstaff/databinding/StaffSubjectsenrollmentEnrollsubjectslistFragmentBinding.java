/*
 * Binds the staff_subjectsenrollment_enrollsubjectslist_fragment layout. Callers get a
 * ConstraintLayout root plus nine typed references, among them a RecyclerView and four MooText
 * views. The inflate overloads produce a root view and hand it to bind. bind resolves every id in
 * a fixed order and returns a binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. Nothing is re-resolved later, so the binding
 * stays valid only for the tree it was built from.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage card;

  /**
   * This ConstraintLayout is found among the root's descendants, so it is a separate layout from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cardview;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MooText enrollButton;

  @NonNull
  public final RecyclerView enrollSubjectList;

  @NonNull
  public final MooText programName;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull MooImage card,
      @NonNull ConstraintLayout cardview, @NonNull Guideline endGuideline,
      @NonNull MooText enrollButton, @NonNull RecyclerView enrollSubjectList,
      @NonNull MooText programName, @NonNull Guideline startGuideline, @NonNull MooText subtitle,
      @NonNull MooText title) {
    this.rootView = rootView;
    this.card = card;
    this.cardview = cardview;
    this.endGuideline = endGuideline;
    this.enrollButton = enrollButton;
    this.enrollSubjectList = enrollSubjectList;
    this.programName = programName;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no parent-generated LayoutParams.
   */
  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build LayoutParams, and it returns
    // the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.staff_subjectsenrollment_enrollsubjectslist_fragment, parent, false);
    // parent must not be null when attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break here carries the current id to the throw below, so the exception names the first
    // view in this order that could not be found. For example, a layout lacking both enroll_button
    // and title reports enroll_button.
    missingId: {
      id = R.id.card;
      MooImage card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardview;
      ConstraintLayout cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.enroll_button;
      MooText enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.enroll_subject_list;
      RecyclerView enrollSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (enrollSubjectList == null) {
        break missingId;
      }

      id = R.id.program_name;
      MooText programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any type other than ConstraintLayout fails
      // here with ClassCastException.
      return new StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding((ConstraintLayout) rootView,
          card, cardview, endGuideline, enrollButton, enrollSubjectList, programName, startGuideline,
          subtitle, title);
    }
    // The numeric id is turned into its full resource name, such as one ending in
    // id/enroll_button, before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
