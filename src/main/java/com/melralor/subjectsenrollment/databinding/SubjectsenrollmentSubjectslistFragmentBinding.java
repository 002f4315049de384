/*
 * Binds the subjects-list fragment layout, whose ConstraintLayout root holds a RecyclerView and a
 * title text view. inflate and bind produce a binding only when both children are found; otherwise
 * bind throws with the missing ID's resource name.
 */
package com.melralor.subjectsenrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentSubjectslistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final MooText title;

  private SubjectsenrollmentSubjectslistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subjectList, @NonNull MooText title) {
    this.rootView = rootView;
    this.subjectList = subjectList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; attachment happens only through the addView call below, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.subjectsenrollment_subjectslist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentSubjectslistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subject_list is checked before title, so if both are missing the exception reports
      // subject_list.
      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded, so both fields are non-null; a root that is not a ConstraintLayout
      // fails at this cast instead.
      return new SubjectsenrollmentSubjectslistFragmentBinding((ConstraintLayout) rootView,
          subjectList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
