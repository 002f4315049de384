/*
 * Binds the staff_attendance_student_summary_row_statistics layout, rooted at a ConstraintLayout,
 * to a color shape and two text fields. inflate creates the layout and hands its root to bind,
 * which can also wrap a root inflated elsewhere. bind checks the three children in order and
 * throws on the first one absent. constraint is the root itself, so it and getRoot return the same
 * view.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryRowStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root for it.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape statisticsColor;

  @NonNull
  public final MooText statisticsPercentage;

  @NonNull
  public final MooText statisticsText;

  private StaffAttendanceStudentSummaryRowStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape statisticsColor,
      @NonNull MooText statisticsPercentage, @NonNull MooText statisticsText) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.statisticsColor = statisticsColor;
    this.statisticsPercentage = statisticsPercentage;
    this.statisticsText = statisticsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, identical to constraint.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any id is assigned, which is fine because every break follows an
      // assignment; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.statistics_color;
      MooShape statisticsColor = ViewBindings.findChildViewById(rootView, id);
      if (statisticsColor == null) {
        break missingId;
      }

      id = R.id.statistics_percentage;
      MooText statisticsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPercentage == null) {
        break missingId;
      }

      id = R.id.statistics_text;
      MooText statisticsText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsText == null) {
        break missingId;
      }

      return new StaffAttendanceStudentSummaryRowStatisticsBinding((ConstraintLayout) rootView,
          constraint, statisticsColor, statisticsPercentage, statisticsText);
    }
    // Turns the id into its resource name for the message; for example, a missing statistics_text
    // is reported by that name after the two earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
