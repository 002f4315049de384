/*
 * Binds the chart row layout: it inflates the layout or takes an existing view, finds its required
 * child views once, and keeps them in final fields. Both inflate overloads end in bind, which is
 * the only caller of the constructor, so every instance holds non-null views. A missing view makes
 * bind throw with that view's resource name rather than return a partial object.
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

public final class AttendanceDetailRowChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooDonutChart attendanceDetailDonutChart;

  @NonNull
  public final RecyclerView attendanceDetailRecyclerView;

  /**
   * This is the same object as the root, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final MooImage openUrl;

  private AttendanceDetailRowChartBinding(@NonNull CardView rootView, @NonNull MooText alertText,
      @NonNull MooDonutChart attendanceDetailDonutChart,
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
  public static AttendanceDetailRowChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDetailRowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout params,
    // while inflate still returns the root itself rather than the parent; attaching is done in the
    // step below.
    View root = inflater.inflate(R.layout.attendance_detail_row_chart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDetailRowChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the first view that was not found.
    missingId: {
      // The order decides the message: if alert_text is found but attendance_detail_donut_chart is
      // not, the exception names the donut chart and the later ids go unchecked.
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

      // The lookup helper searches only below the root, so the root card is taken by cast; a root
      // that is not a CardView throws ClassCastException here.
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

      return new AttendanceDetailRowChartBinding((CardView) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint, guideline5,
          openUrl);
    }
    // getResourceName gives the id's readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
