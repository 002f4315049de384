/*
 * Holds typed references to the views of the grade_subject_dashboard_widgets layout, whose root is
 * a CardView. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each required child by
 * id, stops at the first one that is absent and throws, and otherwise builds the binding through
 * the private constructor. getRoot returns the root so the caller can place or show it.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class GradeSubjectDashboardWidgetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bottomBox;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText gradeName;

  @NonNull
  public final MooText gradeSubtext1;

  @NonNull
  public final MooText gradeValue;

  @NonNull
  public final MooText groupDesc;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final MooShape separator1;

  @NonNull
  public final MooShape separator2;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than
   * searching, since findChildViewById looks only among the root's descendants.
   */
  @NonNull
  public final CardView subjectGradeWidget;

  private GradeSubjectDashboardWidgetsBinding(@NonNull CardView rootView,
      @NonNull CardView bottomBox, @NonNull ConstraintLayout constraint,
      @NonNull MooText gradeName, @NonNull MooText gradeSubtext1, @NonNull MooText gradeValue,
      @NonNull MooText groupDesc, @NonNull LinearLayout parentLay, @NonNull MooShape separator1,
      @NonNull MooShape separator2, @NonNull CardView subjectGradeWidget) {
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.constraint = constraint;
    this.gradeName = gradeName;
    this.gradeSubtext1 = gradeSubtext1;
    this.gradeValue = gradeValue;
    this.groupDesc = groupDesc;
    this.parentLay = parentLay;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.subjectGradeWidget = subjectGradeWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSubjectDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not generated, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSubjectDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, while a
    // non-null parent still supplies layout params for it; attaching happens by hand below.
    View root = inflater.inflate(R.layout.grade_subject_dashboard_widgets, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSubjectDashboardWidgetsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The checks run in this fixed order and stop at the first failure. For example, if both
    // grade_name and separator2 were absent, only grade_name is reported.
    missingId: {
      id = R.id.bottom_box;
      CardView bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.grade_name;
      MooText gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.grade_subtext1;
      MooText gradeSubtext1 = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubtext1 == null) {
        break missingId;
      }

      id = R.id.grade_value;
      MooText gradeValue = ViewBindings.findChildViewById(rootView, id);
      if (gradeValue == null) {
        break missingId;
      }

      id = R.id.group_desc;
      MooText groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      LinearLayout parentLay = ViewBindings.findChildViewById(rootView, id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.separator1;
      MooShape separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      MooShape separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException instead of the
      // missing-view error.
      CardView subjectGradeWidget = (CardView) rootView;

      return new GradeSubjectDashboardWidgetsBinding((CardView) rootView, bottomBox, constraint,
          gradeName, gradeSubtext1, gradeValue, groupDesc, parentLay, separator1, separator2,
          subjectGradeWidget);
    }
    // getResourceName turns the int id into its package:type/entry form, giving a readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
