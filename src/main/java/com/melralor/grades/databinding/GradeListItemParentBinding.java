/*
 * Wraps the inflated grade_list_item_parent layout, keeping its LinearLayout root, two MooText
 * views and a RecyclerView. The inflate overloads inflate without attaching, optionally add the
 * root to a parent, and pass it to bind. bind looks up the three children in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class GradeListItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText gradeProgramName;

  @NonNull
  public final RecyclerView gradeSubjectList;

  @NonNull
  public final MooText gradeTerm;

  private GradeListItemParentBinding(@NonNull LinearLayout rootView,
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
  public static GradeListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params in this call; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grade_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static GradeListItemParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if only grade_term is missing, the first two lookups succeed and the third
      // breaks with id set to R.id.grade_term, which then appears in the message.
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

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new GradeListItemParentBinding((LinearLayout) rootView, gradeProgramName,
          gradeSubjectList, gradeTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
