/*
 * Wraps the enroll-subjects-list fragment layout so callers reach its nine child views through
 * typed public fields instead of repeated lookups. Both inflate methods end in bind, and bind can
 * also be called on a view tree the caller already has. bind resolves every child and calls the
 * private constructor only when all are found, so a built instance never holds a null field. A
 * missing view stops construction with an exception naming that view's resource ID.
 */
package com.melralor.subjectsenrollment.databinding;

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
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentEnrollsubjectslistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage card;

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

  private SubjectsenrollmentEnrollsubjectslistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage card, @NonNull ConstraintLayout cardview, @NonNull Guideline endGuideline,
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

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // three-argument form is the one to use when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below lets parent supply layout params for the
    // root, while the caller's flag alone decides attachment; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.subjectsenrollment_enrollsubjectslist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentEnrollsubjectslistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, so breaking out of this labeled
    // block leaves id at the first missing view in lookup order.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root of the tree is not a ConstraintLayout.
      return new SubjectsenrollmentEnrollsubjectslistFragmentBinding((ConstraintLayout) rootView,
          card, cardview, endGuideline, enrollButton, enrollSubjectList, programName,
          startGuideline, subtitle, title);
    }
    // The String named missingId does not clash with the block label, because Java keeps labels
    // and variables in separate namespaces; if only R.id.program_name is absent, the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
