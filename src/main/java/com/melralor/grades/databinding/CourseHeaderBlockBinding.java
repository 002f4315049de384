/*
 * Inflates the course_header_block layout, whose root is a LinearLayout, and keeps typed
 * references to its six child views. Both inflate overloads end in bind, which checks the children
 * in a fixed order: code, modality icon, modality text, name, chart image and more-info image. The
 * first missing id aborts binding with a NullPointerException that names that id's resource. The
 * root is cast rather than looked up, so a layout whose root is not a LinearLayout fails with
 * ClassCastException.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class CourseHeaderBlockBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText courseCode;

  @NonNull
  public final MooShape courseModalityColorIcon;

  @NonNull
  public final MooText courseModalityText;

  @NonNull
  public final MooText courseName;

  @NonNull
  public final MooImage gradeDetailChart;

  @NonNull
  public final MooImage gradeDetailMoreInfo;

  private CourseHeaderBlockBinding(@NonNull LinearLayout rootView, @NonNull MooText courseCode,
      @NonNull MooShape courseModalityColorIcon, @NonNull MooText courseModalityText,
      @NonNull MooText courseName, @NonNull MooImage gradeDetailChart,
      @NonNull MooImage gradeDetailMoreInfo) {
    this.rootView = rootView;
    this.courseCode = courseCode;
    this.courseModalityColorIcon = courseModalityColorIcon;
    this.courseModalityText = courseModalityText;
    this.courseName = courseName;
    this.gradeDetailChart = gradeDetailChart;
    this.gradeDetailMoreInfo = gradeDetailMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is the layout's own root.
    // Attaching is done below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.course_header_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHeaderBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports when several are missing,
      // because only the first failure is named.
      id = R.id.course_code;
      MooText courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.course_modality_color_icon;
      MooShape courseModalityColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseModalityColorIcon == null) {
        break missingId;
      }

      id = R.id.course_modality_text;
      MooText courseModalityText = ViewBindings.findChildViewById(rootView, id);
      if (courseModalityText == null) {
        break missingId;
      }

      id = R.id.course_name;
      MooText courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.grade_detail_chart;
      MooImage gradeDetailChart = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailChart == null) {
        break missingId;
      }

      id = R.id.grade_detail_more_info;
      MooImage gradeDetailMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailMoreInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast to LinearLayout happens here,
      // after every child has been found.
      return new CourseHeaderBlockBinding((LinearLayout) rootView, courseCode,
          courseModalityColorIcon, courseModalityText, courseName, gradeDetailChart,
          gradeDetailMoreInfo);
    }
    // This turns the numeric id of the failed lookup into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
