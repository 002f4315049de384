/*
 * Gives typed access to the views of the subject_list_item_parent layout: two MooText views with
 * ids grade_program_name and grade_term, and the RecyclerView with id grade_subject_list. bind
 * looks up the three children by id before the private constructor runs. inflate simply builds the
 * tree and defers to bind.
 */
package com.melralor.subjects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.subjects.R;

public final class SubjectListItemParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText gradeProgramName;

  @NonNull
  public final RecyclerView gradeSubjectList;

  @NonNull
  public final MooText gradeTerm;

  /**
   * Called only from bind after all three views were found, so no field is null.
   */
  private SubjectListItemParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText gradeProgramName, @NonNull RecyclerView gradeSubjectList,
      @NonNull MooText gradeTerm) {
    this.rootView = rootView;
    this.gradeProgramName = gradeProgramName;
    this.gradeSubjectList = gradeSubjectList;
    this.gradeTerm = gradeTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching, if requested,
    // happens after inflation.
    View root = inflater.inflate(R.layout.subject_list_item_parent, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListItemParentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.grade_program_name;
      MooText gradeProgramName = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgramName == null) {
        break missingId;
      }

      id = R.id.grade_subject_list;
      RecyclerView gradeSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubjectList == null) {
        break missingId;
      }

      id = R.id.grade_term;
      MooText gradeTerm = ViewBindings.findChildViewById(rootView, id);
      if (gradeTerm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubjectListItemParentBinding((ConstraintLayout) rootView, gradeProgramName,
          gradeSubjectList, gradeTerm);
    }
    // id names whichever lookup failed first; with grade_program_name absent, the message names it
    // even if the other two are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
