/*
 * Wraps the grade_dashboard_widgets card layout, exposing fourteen child views as typed fields:
 * overlay containers, the grade box and separator, the error image and message, the grade name,
 * subtext and value texts, the group and subject texts, and further layout containers. bind looks
 * each id up in a fixed order and constructs the holder only when all fourteen resolve, so a
 * returned binding never has a null field. The error views and the grade views are all required,
 * so the layout must contain both sets at once.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

/**
 * The type Grade dashboard widgets binding.
 */
public final class GradeDashboardWidgetsBinding implements ViewBinding {
  /**
   * The root card; cardBgOverlay is a separate CardView found by lookup beneath it, not this root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bgOverlay;

  @NonNull
  public final CardView cardBgOverlay;

  @NonNull
  public final LinearLayout dashGradeBox;

  @NonNull
  public final MooShape dashGradeSeparator;

  @NonNull
  public final MooImage errorImage;

  @NonNull
  public final MooText errorMessage;

  @NonNull
  public final MooText gradeName;

  @NonNull
  public final MooText gradeSubtext1;

  @NonNull
  public final MooText gradeValue;

  @NonNull
  public final LinearLayout gradeWidget;

  @NonNull
  public final MooText groupDesc;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MooText subjectDisplayCode;

  @NonNull
  public final MooText subjectName;

  /**
   * bind passes these fourteen values by position, and many share the type MooText or
   * LinearLayout, so reordering parameters without matching the call in bind would still compile
   * but put the wrong view in a field.
   */
  private GradeDashboardWidgetsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bgOverlay, @NonNull CardView cardBgOverlay,
      @NonNull LinearLayout dashGradeBox, @NonNull MooShape dashGradeSeparator,
      @NonNull MooImage errorImage, @NonNull MooText errorMessage, @NonNull MooText gradeName,
      @NonNull MooText gradeSubtext1, @NonNull MooText gradeValue,
      @NonNull LinearLayout gradeWidget, @NonNull MooText groupDesc,
      @NonNull LinearLayout linearLayout, @NonNull MooText subjectDisplayCode,
      @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.bgOverlay = bgOverlay;
    this.cardBgOverlay = cardBgOverlay;
    this.dashGradeBox = dashGradeBox;
    this.dashGradeSeparator = dashGradeSeparator;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.gradeName = gradeName;
    this.gradeSubtext1 = gradeSubtext1;
    this.gradeValue = gradeValue;
    this.gradeWidget = gradeWidget;
    this.groupDesc = groupDesc;
    this.linearLayout = linearLayout;
    this.subjectDisplayCode = subjectDisplayCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grade_dashboard_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeDashboardWidgetsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing; for example, with both
    // error_image and grade_value absent, the message names error_image, since it is checked
    // first.
    missingId: {
      id = R.id.bg_overlay;
      LinearLayout bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.card_bg_overlay;
      CardView cardBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardBgOverlay == null) {
        break missingId;
      }

      id = R.id.dash_grade_box;
      LinearLayout dashGradeBox = ViewBindings.findChildViewById(rootView, id);
      if (dashGradeBox == null) {
        break missingId;
      }

      id = R.id.dash_grade_separator;
      MooShape dashGradeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dashGradeSeparator == null) {
        break missingId;
      }

      id = R.id.error_image;
      MooImage errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      MooText errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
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

      id = R.id.grade_widget;
      LinearLayout gradeWidget = ViewBindings.findChildViewById(rootView, id);
      if (gradeWidget == null) {
        break missingId;
      }

      id = R.id.group_desc;
      MooText groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.subject_display_code;
      MooText subjectDisplayCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectDisplayCode == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The cast requires a CardView root, and the argument order must match the constructor's
      // parameter order exactly.
      return new GradeDashboardWidgetsBinding((CardView) rootView, bgOverlay, cardBgOverlay,
          dashGradeBox, dashGradeSeparator, errorImage, errorMessage, gradeName, gradeSubtext1,
          gradeValue, gradeWidget, groupDesc, linearLayout, subjectDisplayCode, subjectName);
    }
    // Reached only through a break, with id holding the first missing resource; its full name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
