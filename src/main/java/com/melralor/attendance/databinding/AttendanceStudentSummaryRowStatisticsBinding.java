/*
 * Binds a statistics row: a ConstraintLayout root holding a shape and two text views. inflate
 * builds the row and passes its root to bind. bind searches three ids in order and throws, naming
 * the id, at the first one that is absent.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryRowStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape statisticsColor;

  @NonNull
  public final MooText statisticsPercentage;

  @NonNull
  public final MooText statisticsText;

  private AttendanceStudentSummaryRowStatisticsBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryRowStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryRowStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row root for bind; the requested attach is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.attendance_student_summary_row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryRowStatisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any search, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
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

      // Reached only when statistics_color, statistics_percentage and statistics_text were all
      // found.
      return new AttendanceStudentSummaryRowStatisticsBinding((ConstraintLayout) rootView,
          constraint, statisticsColor, statisticsPercentage, statisticsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a row lacking statistics_text passes two lookups, breaks out at the third, and
    // reports that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
