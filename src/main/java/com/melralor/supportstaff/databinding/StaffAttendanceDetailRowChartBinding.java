/*
 * Gives typed access to the views of the staff_attendance_detail_row_chart layout: an alert text,
 * a donut chart, a list, a constraint container, a guideline and an image, all inside a CardView
 * root. The two inflate methods build the tree and pass it to bind. bind checks each child by id
 * in a fixed order and alone calls the private constructor. The root is exposed twice, through
 * getRoot and through the cardView field, which hold the same object.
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

public final class StaffAttendanceDetailRowChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooDonutChart attendanceDetailDonutChart;

  @NonNull
  public final RecyclerView attendanceDetailRecyclerView;

  /**
   * Not a child: bind assigns the root itself here, so this is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final MooImage openUrl;

  private StaffAttendanceDetailRowChartBinding(@NonNull CardView rootView,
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
  public static StaffAttendanceDetailRowChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailRowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is added to it by addView below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.staff_attendance_detail_row_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailRowChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out with id naming the failing view; if the donut chart is absent,
    // alert_text is found first and the exception names attendance_detail_donut_chart.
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

      // The card is the root itself, taken by cast instead of a lookup. This cast runs after three
      // lookups, so a missing alert text, chart or list is reported before a wrong root type could
      // throw ClassCastException.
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

      // The first argument and cardView are the same CardView object.
      return new StaffAttendanceDetailRowChartBinding((CardView) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint, guideline5,
          openUrl);
    }
    // Only reached through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
