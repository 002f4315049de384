/*
 * Binds R.layout.session_summary_row_statistics and exposes the statisticsColor shape and the
 * statisticsPercentage and statisticsText views, plus the root ConstraintLayout as constraint.
 * Both inflate overloads pass the new root to bind. bind resolves each child id in turn and either
 * returns a complete instance or throws a NullPointerException naming the first id it could not
 * find.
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

public final class SessionSummaryRowStatisticsBinding implements ViewBinding {
  /**
   * The same object as constraint, since bind passes the root into both.
   */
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

  private SessionSummaryRowStatisticsBinding(@NonNull ConstraintLayout rootView,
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
  public static SessionSummaryRowStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A true attachToParent requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static SessionSummaryRowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_summary_row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSummaryRowStatisticsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the throw below names the view that was missing.
    int id;
    missingId: {
      // The root is taken as constraint by a cast before any id is set. If the root is not a
      // ConstraintLayout, a ClassCastException escapes instead of the missing-id error.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Order matters for reporting. With statistics_color and statistics_text both absent, only
      // statistics_color appears in the message.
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

      return new SessionSummaryRowStatisticsBinding((ConstraintLayout) rootView, constraint,
          statisticsColor, statisticsPercentage, statisticsText);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
