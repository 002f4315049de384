/*
 * Wraps the inflated grade_item_parent layout: a LinearLayout root plus twelve children, including
 * a nested RecyclerView and three LinearLayout containers. inflate builds the view without
 * attaching, optionally adds the root to a parent, and hands the root to bind. bind checks the
 * twelve ids one after another and constructs the binding only when none is missing, so every
 * public field is non-null in any returned instance. Otherwise it throws a NullPointerException
 * naming the first missing id's resource.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class GradeItemParentBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so it is the same object as that argument, and
   * getRoot returns it.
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

  /**
   * Reached only from bind after all twelve lookups succeeded; each field is assigned exactly once
   * here.
   */
  private GradeItemParentBinding(@NonNull LinearLayout rootView,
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

  /**
   * Declares LinearLayout rather than View as the return type, so callers get the root without a
   * cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.grade_item_parent, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static GradeItemParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message. For example, if header and subtext_grouper2 are both
      // missing, six lookups succeed, id becomes R.id.header at the seventh, and the block is left
      // before subtext_grouper2 is reached.
      id = R.id.child_recyclerview;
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

      // findChildViewById is generic, so the result is cast to the variable's type on assignment;
      // a view of another class under this id throws ClassCastException here instead of breaking.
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

      // The root must be a LinearLayout; any other type throws ClassCastException after every
      // child was found.
      return new GradeItemParentBinding((LinearLayout) rootView, childRecyclerview,
          gradeGroupTitle, gradeGroupValue, gradeGrouperColor, gradeImage, gradeValueLayout, header,
          moreDetailButton, moreDetailLayout, studentsButton, subtextGrouper1, subtextGrouper2);
    }
    // id still holds the failed lookup's id, which getResourceName expands into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
