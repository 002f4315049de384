/*
 * Binds the donut chart overview layout, a LinearLayout root with two MooText children. inflate
 * builds the tree and passes it to bind. bind finds both children and builds the object only when
 * both exist; otherwise it throws, naming the first missing id.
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

public final class AttendanceDonutChartOverViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText donutTotalAttendance;

  @NonNull
  public final MooText donutTotalPercentage;

  private AttendanceDonutChartOverViewBinding(@NonNull LinearLayout rootView,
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
  public static AttendanceDonutChartOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDonutChartOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the root, not the parent; the optional attach
    // follows via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.attendance_donut_chart_over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDonutChartOverViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // donut_total_attendance is checked first, so if both children are absent the message names
      // it and not donut_total_percentage.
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

      // The root cast throws ClassCastException if the view is not a LinearLayout, and it runs
      // only after both lookups have passed.
      return new AttendanceDonutChartOverViewBinding((LinearLayout) rootView, donutTotalAttendance,
          donutTotalPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
