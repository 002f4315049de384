/*
 * Gives typed access to the two texts of the staff_attendance_donut_chart_over_view layout, a
 * total attendance and a total percentage under a LinearLayout root. Both inflate methods end in
 * bind, which finds both texts by id and is the only caller of the private constructor.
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

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceDonutChartOverViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText donutTotalAttendance;

  @NonNull
  public final MooText donutTotalPercentage;

  private StaffAttendanceDonutChartOverViewBinding(@NonNull LinearLayout rootView,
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
  public static StaffAttendanceDonutChartOverViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDonutChartOverViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; addView below attaches the view when asked and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.staff_attendance_donut_chart_over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDonutChartOverViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out with id set to it; if donut_total_percentage is absent, the first
    // lookup succeeds and the message names donut_total_percentage.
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

      // The LinearLayout cast runs only after both texts are found.
      return new StaffAttendanceDonutChartOverViewBinding((LinearLayout) rootView,
          donutTotalAttendance, donutTotalPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
