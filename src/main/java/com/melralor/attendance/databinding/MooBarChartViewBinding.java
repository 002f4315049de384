/*
 * Binds the moo_bar_chart_view layout, a LinearLayout root that holds a child LinearLayout with id
 * barContainer, and exposes both. Because there is only one child to find, bind checks it directly
 * and does not use a labeled block.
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

public final class MooBarChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barContainer;

  private MooBarChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barContainer) {
    this.rootView = rootView;
    this.barContainer = barContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MooBarChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MooBarChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value handed to bind. A given parent only contributes
    // layout parameters, and attaching happens below when asked for.
    View root = inflater.inflate(R.layout.moo_bar_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MooBarChartViewBinding bind(@NonNull View rootView) {
    // If barContainer is absent, bind throws NullPointerException with the resource name of this
    // id.
    int id = R.id.barContainer;
    LinearLayout barContainer = ViewBindings.findChildViewById(rootView, id);
    if (barContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout. Otherwise this cast throws ClassCastException, after the
    // child lookup has already succeeded.
    return new MooBarChartViewBinding((LinearLayout) rootView, barContainer);
  }
}
