/*
 * Binds the staff_course_header_block layout, a LinearLayout root over six descendants: three
 * MooText views, one MooShape and two MooImage views. inflate produces the tree and delegates to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves course_code through
 * grade_detail_more_info in a fixed order and returns a binding only when all six are found;
 * otherwise it names the first absent id in a NullPointerException.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffCourseHeaderBlockBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; it is not among the ids that bind searches for.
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

  /**
   * Private, and every argument has already passed the null checks in bind. The three MooText
   * arguments are positional, so their order must match the call in bind.
   */
  private StaffCourseHeaderBlockBinding(@NonNull LinearLayout rootView,
      @NonNull MooText courseCode, @NonNull MooShape courseModalityColorIcon,
      @NonNull MooText courseModalityText, @NonNull MooText courseName,
      @NonNull MooImage gradeDetailChart, @NonNull MooImage gradeDetailMoreInfo) {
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
  public static StaffCourseHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffCourseHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the block's own root instead of parent. Attaching is done
    // by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.staff_course_header_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffCourseHeaderBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so if course_name is missing, for example, the break
    // leaves id at R.id.course_name and the code after the block names it.
    missingId: {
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

      // All six lookups have passed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new StaffCourseHeaderBlockBinding((LinearLayout) rootView, courseCode,
          courseModalityColorIcon, courseModalityText, courseName, gradeDetailChart,
          gradeDetailMoreInfo);
    }
    // Converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
