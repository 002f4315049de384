/*
 * Binds the staff_attendance_student_summary_row_chart layout, rooted at a CardView, to typed
 * fields for its alert text, donut chart, detail list, guideline and open_url image. inflate
 * creates the layout and hands its root to bind; bind can also wrap a root inflated elsewhere.
 * bind checks six children by id in field order and throws on the first one missing, so every
 * field of a returned binding is non-null. cardView is the root itself, so it and getRoot return
 * the same CardView.
 */
package com.melralor.supportstaff.databinding;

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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.donutChart.MooDonutChart;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryRowChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooDonutChart attendanceDetailDonutChart;

  @NonNull
  public final RecyclerView attendanceDetailRecyclerView;

  /**
   * Same object as rootView; bind casts the root rather than finding a child, since child lookups
   * never match the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * A Guideline is still a required child here: a layout without guideline5 makes bind throw even
   * though the other views exist.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final MooImage openUrl;

  private StaffAttendanceStudentSummaryRowChartBinding(@NonNull CardView rootView,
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
    // Returns the CardView passed to bind, identical to cardView.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_row_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowChartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The first missing view wins: if both constraint and open_url are absent, id holds constraint
    // when the break happens and open_url is never searched.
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

      // findChildViewById searches only descendants, so the root is cast here; a non-CardView root
      // throws ClassCastException before constraint is looked up.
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

      return new StaffAttendanceStudentSummaryRowChartBinding((CardView) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint,
          guideline5, openUrl);
    }
    // Converts the int id to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
