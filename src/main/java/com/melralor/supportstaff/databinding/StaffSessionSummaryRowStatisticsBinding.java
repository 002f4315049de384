/*
 * Binds one statistics row: a ConstraintLayout root carrying a MooShape and two MooText views,
 * statistics_percentage and statistics_text. inflate builds
 * R.layout.staff_session_summary_row_statistics and always routes through bind, which takes the
 * root as constraint and looks up the other three in order. The root is reachable both through
 * getRoot and through the public constraint field.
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

public final class StaffSessionSummaryRowStatisticsBinding implements ViewBinding {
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

  private StaffSessionSummaryRowStatisticsBinding(@NonNull ConstraintLayout rootView,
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
  public static StaffSessionSummaryRowStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSessionSummaryRowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_session_summary_row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSessionSummaryRowStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // constraint is the root cast, not a lookup, so it can never be reported missing. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any id check.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.statistics_color;
      // A view with this id that is not a MooShape throws ClassCastException on assignment instead
      // of reaching the null check.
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

      return new StaffSessionSummaryRowStatisticsBinding((ConstraintLayout) rootView, constraint,
          statisticsColor, statisticsPercentage, statisticsText);
    }
    // For example, with statistics_color present but statistics_percentage absent, id holds
    // R.id.statistics_percentage and statistics_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
