/*
 * Binds the staff_grade_subject_dashboard_widgets layout, rooted at a CardView. inflate creates
 * the tree, and bind looks up nine descendant views in a fixed order, throwing for the first one
 * not found. subjectGradeWidget is not looked up: it is the root itself, so it and getRoot return
 * the same object. Only bind constructs instances, so all fields are set together from one tree.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffGradeSubjectDashboardWidgetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found among the root's descendants, distinct from the root CardView.
   */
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
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView subjectGradeWidget;

  private StaffGradeSubjectDashboardWidgetsBinding(@NonNull CardView rootView,
      @NonNull CardView bottomBox, @NonNull ConstraintLayout constraint,
      @NonNull MooText gradeName, @NonNull MooText gradeSubtext1, @NonNull MooText gradeValue,
      @NonNull MooText groupDesc, @NonNull LinearLayout parentLay,
      @NonNull MooShape separator1, @NonNull MooShape separator2,
      @NonNull CardView subjectGradeWidget) {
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
  public static StaffGradeSubjectDashboardWidgetsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeSubjectDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root, not the parent. Attaching is done
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.staff_grade_subject_dashboard_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeSubjectDashboardWidgetsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookup order matters: when several views are absent, only the earliest in this sequence
    // appears in the exception.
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

      // Example: with parent_lay absent, the six earlier lookups pass, id is R.id.parent_lay, and
      // the break leads to an exception naming it.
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

      // Unlike the lookups, this cast never yields null. A root that is not a CardView throws
      // ClassCastException here, and only after all nine ids were found.
      CardView subjectGradeWidget = (CardView) rootView;

      return new StaffGradeSubjectDashboardWidgetsBinding((CardView) rootView, bottomBox, constraint,
          gradeName, gradeSubtext1, gradeValue, groupDesc, parentLay, separator1, separator2,
          subjectGradeWidget);
    }
    // getResourceName resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
