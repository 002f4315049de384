/*
 * Binds a chart card row, whose root is a CardView, to the child views it needs, among them a
 * donut chart and a nested list. inflate turns the row layout into views and calls bind. bind
 * resolves six ids beneath the root in a fixed sequence and builds the holder only if every one is
 * found. cardView is not looked up, because it is the root itself.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.donutChart.MooDonutChart;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryRowChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooDonutChart attendanceDetailDonutChart;

  @NonNull
  public final RecyclerView attendanceDetailRecyclerView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * A Guideline only positions other views, yet bind requires it like any other child, so a layout
   * without guideline5 fails to bind.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final MooImage openUrl;

  private AttendanceStudentSummaryRowChartBinding(@NonNull CardView rootView,
      @NonNull MooText alertText, @NonNull MooDonutChart attendanceDetailDonutChart,
      @NonNull RecyclerView attendanceDetailRecyclerView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline5,
      @NonNull MooImage openUrl) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.attendanceDetailDonutChart = attendanceDetailDonutChart;
    this.attendanceDetailRecyclerView = attendanceDetailRecyclerView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.guideline5 = guideline5;
    this.openUrl = openUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryRowChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root's layout_ attributes get no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryRowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card root. With true, the inflater would return
    // the parent, and bind would search from there and cast the parent to CardView.
    View root = inflater.inflate(R.layout.attendance_student_summary_row_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryRowChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw; a pass in which every lookup
    // succeeds ends at the return.
    missingId: {
      id = R.id.alert_text;
      MooText alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.attendance_detail_donut_chart;
      MooDonutChart attendanceDetailDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailDonutChart == null) {
        break missingId;
      }

      id = R.id.attendance_detail_recycler_view;
      RecyclerView attendanceDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailRecyclerView == null) {
        break missingId;
      }

      // Read from the root after three lookups have passed, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.open_url;
      MooImage openUrl = ViewBindings.findChildViewById(rootView, id);
      if (openUrl == null) {
        break missingId;
      }

      return new AttendanceStudentSummaryRowChartBinding((CardView) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint, guideline5,
          openUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if open_url is absent, the first five lookups pass, the sixth breaks out, and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
