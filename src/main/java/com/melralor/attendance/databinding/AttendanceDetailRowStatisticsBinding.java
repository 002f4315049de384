/*
 * Binds the statistics row layout to its root and three child views. inflate builds the tree and
 * passes it to bind, which checks the children in a fixed order and throws, naming the first id
 * not found. The constraint field and the root are the same ConstraintLayout.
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

public final class AttendanceDetailRowStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape statisticsColor;

  @NonNull
  public final MooText statisticsPercentage;

  @NonNull
  public final MooText statisticsText;

  private AttendanceDetailRowStatisticsBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendanceDetailRowStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDetailRowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root, which bind expects; an attach
    // request is handled by addView on the next lines.
    View root = inflater.inflate(R.layout.attendance_detail_row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDetailRowStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id check, and this field can never take the missing-view
      // path.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // If statistics_color is present but statistics_percentage is not, id is left at
      // statistics_percentage and the message names it; statistics_text is never searched.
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

      return new AttendanceDetailRowStatisticsBinding((ConstraintLayout) rootView, constraint,
          statisticsColor, statisticsPercentage, statisticsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
