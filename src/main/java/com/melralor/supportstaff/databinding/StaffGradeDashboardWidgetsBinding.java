/*
 * Gives typed access to the fourteen child views of the staff_grade_dashboard_widgets layout,
 * whose root is a CardView. Both inflate overloads end in bind, which looks up every child of the
 * root by ID in a fixed order and passes them, with the root, to the private constructor. An
 * instance is only ever created once every lookup has succeeded, so all public fields are non-null
 * from then on. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffGradeDashboardWidgetsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view to add to or remove from a hierarchy, while the public
   * fields point into its subtree.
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
   * Private, so bind is the only way to get an instance. Each field is assigned once here from
   * views that bind has already found.
   */
  private StaffGradeDashboardWidgetsBinding(@NonNull CardView rootView,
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
  public static StaffGradeDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Layout attributes on the root therefore
    // have no container to resolve against until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. Attaching,
    // when asked for, is done by hand on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.staff_grade_dashboard_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeDashboardWidgetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. Each one writes its ID to id first, so a break leaves id
    // naming the missing view for the message after the block.
    missingId: {
      id = R.id.bg_overlay;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a child ID
      // also present on the root would not count as found.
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

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // if bind is given a root that is not a CardView.
      return new StaffGradeDashboardWidgetsBinding((CardView) rootView, bgOverlay, cardBgOverlay,
          dashGradeBox, dashGradeSeparator, errorImage, errorMessage, gradeName, gradeSubtext1,
          gradeValue, gradeWidget, groupDesc, linearLayout, subjectDisplayCode, subjectName);
    }
    // getResourceName turns the numeric ID into a readable name. For example, a layout lacking
    // grade_value fails after grade_subtext1 is found, and the message ends in "id/grade_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
