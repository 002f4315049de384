/*
 * Binds the staff_subject_list_item_parent layout, a ConstraintLayout root with two MooText views
 * and a nested RecyclerView. inflate inflates the layout and hands its root to bind. bind resolves
 * the three children by id into public final fields and throws a NullPointerException naming the
 * first missing id. Unlike the card rows, no field other than the private rootView refers to the
 * root.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffSubjectListItemParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText gradeProgramName;

  @NonNull
  public final RecyclerView gradeSubjectList;

  @NonNull
  public final MooText gradeTerm;

  private StaffSubjectListItemParentBinding(@NonNull ConstraintLayout rootView,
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
  public static StaffSubjectListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's LayoutParams; attaching through addView keeps the
    // returned view the item itself.
    View root = inflater.inflate(R.layout.staff_subject_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectListItemParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grade_program_name;
      // Children are checked in the order program name, subject list, term, and the first one
      // absent ends the block.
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new StaffSubjectListItemParentBinding((ConstraintLayout) rootView, gradeProgramName,
          gradeSubjectList, gradeTerm);
    }
    // For example, a layout lacking grade_term passes the first two checks and reports a name
    // ending in id/grade_term.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
