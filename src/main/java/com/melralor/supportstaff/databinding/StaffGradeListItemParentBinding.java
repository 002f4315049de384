/*
 * Binds the staff_grade_list_item_parent layout. inflate builds the tree and passes its root to
 * bind, which finds three descendant views by id and throws on the first one missing. bind is the
 * only way to get an instance, so getRoot yields the root LinearLayout and each field holds a view
 * that was found.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGradeListItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText gradeProgramName;

  @NonNull
  public final RecyclerView gradeSubjectList;

  @NonNull
  public final MooText gradeTerm;

  private StaffGradeListItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull MooText gradeProgramName, @NonNull RecyclerView gradeSubjectList,
      @NonNull MooText gradeTerm) {
    this.rootView = rootView;
    this.gradeProgramName = gradeProgramName;
    this.gradeSubjectList = gradeSubjectList;
    this.gradeTerm = gradeTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGradeListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, and parent only supplies
    // LayoutParams. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.staff_grade_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeListItemParentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if grade_term is absent, grade_program_name and grade_subject_list are found, id
    // becomes R.id.grade_term, and the thrown message names grade_term.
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

      // The root is cast last, so a root that is not a LinearLayout fails only after all three ids
      // are found.
      return new StaffGradeListItemParentBinding((LinearLayout) rootView, gradeProgramName,
          gradeSubjectList, gradeTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
