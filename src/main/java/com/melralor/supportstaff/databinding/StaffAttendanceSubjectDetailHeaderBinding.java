/*
 * Binds the staff_attendance_subject_detail_header layout, which has a ConstraintLayout root with
 * eight descendants exposed as typed public fields. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up every
 * child id in a fixed order and calls the private constructor only when all are found, so a
 * returned binding never holds a null field.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceSubjectDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText category;

  @NonNull
  public final MooShape categoryColor;

  @NonNull
  public final MooImage detailChart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MooImage moreInfo;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectName;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private StaffAttendanceSubjectDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText category, @NonNull MooShape categoryColor, @NonNull MooImage detailChart,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull MooImage moreInfo, @NonNull MooText subjectCode, @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.category = category;
    this.categoryColor = categoryColor;
    this.detailChart = detailChart;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.moreInfo = moreInfo;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceSubjectDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is attached to
    // nothing, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceSubjectDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's own root rather
    // than parent. Attaching is done by hand below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_subject_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceSubjectDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a null result breaks out of the block with id
    // naming that view for the exception below. The order decides what is reported: if category is
    // found but category_color is not, the message names category_color even when later ids are
    // also missing.
    missingId: {
      id = R.id.category;
      MooText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_color;
      MooShape categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.detail_chart;
      MooImage detailChart = ViewBindings.findChildViewById(rootView, id);
      if (detailChart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.more_info;
      MooImage moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new StaffAttendanceSubjectDetailHeaderBinding((ConstraintLayout) rootView, category,
          categoryColor, detailChart, linearLayout3, linearLayout4, moreInfo, subjectCode,
          subjectName);
    }
    // Turns the failing int id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
