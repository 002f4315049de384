/*
 * Binds the staff_grade_item_parent layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up twelve descendant views by id in a fixed order and
 * throws as soon as one is absent. Since bind is the only caller of the constructor, every public
 * field holds a view that was found under the root, and getRoot returns that root LinearLayout.
 * The fields are final, so a binding stays tied to the one tree it was built from.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGradeItemParentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final MooText gradeGroupTitle;

  @NonNull
  public final MooText gradeGroupValue;

  @NonNull
  public final MooShape gradeGrouperColor;

  @NonNull
  public final MooImage gradeImage;

  @NonNull
  public final LinearLayout gradeValueLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MooImage moreDetailButton;

  @NonNull
  public final LinearLayout moreDetailLayout;

  @NonNull
  public final MooImage studentsButton;

  @NonNull
  public final MooText subtextGrouper1;

  @NonNull
  public final MooText subtextGrouper2;

  private StaffGradeItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecyclerview, @NonNull MooText gradeGroupTitle,
      @NonNull MooText gradeGroupValue, @NonNull MooShape gradeGrouperColor,
      @NonNull MooImage gradeImage, @NonNull LinearLayout gradeValueLayout,
      @NonNull LinearLayout header, @NonNull MooImage moreDetailButton,
      @NonNull LinearLayout moreDetailLayout, @NonNull MooImage studentsButton,
      @NonNull MooText subtextGrouper1, @NonNull MooText subtextGrouper2) {
    this.rootView = rootView;
    this.childRecyclerview = childRecyclerview;
    this.gradeGroupTitle = gradeGroupTitle;
    this.gradeGroupValue = gradeGroupValue;
    this.gradeGrouperColor = gradeGrouperColor;
    this.gradeImage = gradeImage;
    this.gradeValueLayout = gradeValueLayout;
    this.header = header;
    this.moreDetailButton = moreDetailButton;
    this.moreDetailLayout = moreDetailLayout;
    this.studentsButton = studentsButton;
    this.subtextGrouper1 = subtextGrouper1;
    this.subtextGrouper2 = subtextGrouper2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGradeItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build the root's LayoutParams,
    // so the root's layout_ attributes from the XML do not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // which bind requires. A non-null parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.staff_grade_item_parent, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeItemParentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run top to bottom, so when several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.child_recyclerview;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries this id.
      RecyclerView childRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.grade_group_title;
      MooText gradeGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeGroupTitle == null) {
        break missingId;
      }

      id = R.id.grade_group_value;
      MooText gradeGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (gradeGroupValue == null) {
        break missingId;
      }

      id = R.id.grade_grouper_color;
      MooShape gradeGrouperColor = ViewBindings.findChildViewById(rootView, id);
      if (gradeGrouperColor == null) {
        break missingId;
      }

      // Example: if grade_image is absent, the first four lookups succeed, id becomes
      // R.id.grade_image, and the break leads to an exception naming grade_image.
      id = R.id.grade_image;
      MooImage gradeImage = ViewBindings.findChildViewById(rootView, id);
      if (gradeImage == null) {
        break missingId;
      }

      id = R.id.grade_value_layout;
      LinearLayout gradeValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeValueLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more_detail_button;
      MooImage moreDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailButton == null) {
        break missingId;
      }

      id = R.id.more_detail_layout;
      LinearLayout moreDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailLayout == null) {
        break missingId;
      }

      id = R.id.students_button;
      MooImage studentsButton = ViewBindings.findChildViewById(rootView, id);
      if (studentsButton == null) {
        break missingId;
      }

      id = R.id.subtext_grouper1;
      MooText subtextGrouper1 = ViewBindings.findChildViewById(rootView, id);
      if (subtextGrouper1 == null) {
        break missingId;
      }

      id = R.id.subtext_grouper2;
      MooText subtextGrouper2 = ViewBindings.findChildViewById(rootView, id);
      if (subtextGrouper2 == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with a missing-id message.
      return new StaffGradeItemParentBinding((LinearLayout) rootView, childRecyclerview,
          gradeGroupTitle, gradeGroupValue, gradeGrouperColor, gradeImage, gradeValueLayout, header,
          moreDetailButton, moreDetailLayout, studentsButton, subtextGrouper1, subtextGrouper2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
