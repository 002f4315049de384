/*
 * Gives typed access to the two text views of the donut chart summary, total attendance and total
 * percentage, under a LinearLayout root. inflate builds that layout and passes it to bind. bind
 * resolves both texts by id and throws with the resource name of whichever one is absent first.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryDonutChartOverViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText donutTotalAttendance;

  @NonNull
  public final MooText donutTotalPercentage;

  private AttendanceStudentSummaryDonutChartOverViewBinding(@NonNull LinearLayout rootView,
      @NonNull MooText donutTotalAttendance, @NonNull MooText donutTotalPercentage) {
    this.rootView = rootView;
    this.donutTotalAttendance = donutTotalAttendance;
    this.donutTotalPercentage = donutTotalPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryDonutChartOverViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryDonutChartOverViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, and the addView below does
    // the attaching. A null parent must therefore not be combined with true.
    View root = inflater.inflate(R.layout.attendance_student_summary_donut_chart_over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryDonutChartOverViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Order matters only for the error message: donut_total_attendance is checked first, so if
    // both views are absent the message names it.
    missingId: {
      id = R.id.donut_total_attendance;
      MooText donutTotalAttendance = ViewBindings.findChildViewById(rootView, id);
      if (donutTotalAttendance == null) {
        break missingId;
      }

      id = R.id.donut_total_percentage;
      MooText donutTotalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (donutTotalPercentage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root is another type fails here, after both
      // lookups have passed.
      return new AttendanceStudentSummaryDonutChartOverViewBinding((LinearLayout) rootView,
          donutTotalAttendance, donutTotalPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
