/*
 * Binds the staff_grade_widget_view layout. inflate creates the tree, and bind finds a
 * RecyclerView and a PaginationLayout by id, throwing for the first one missing, then pairs them
 * with the root LinearLayout. Only bind creates instances, so both fields always refer to views
 * inside the returned root.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.supportstaff.R;

public final class StaffGradeWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gradeWidgetRecyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private StaffGradeWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gradeWidgetRecyclerView,
      @NonNull PaginationLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.gradeWidgetRecyclerView = gradeWidgetRecyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGradeWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root reaches bind. parent only supplies LayoutParams,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_grade_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeWidgetViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order decides which id is reported: if both views are missing, the message names
    // grade_widget_recycler_view.
    missingId: {
      id = R.id.grade_widget_recycler_view;
      RecyclerView gradeWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeWidgetRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      PaginationLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      return new StaffGradeWidgetViewBinding((LinearLayout) rootView, gradeWidgetRecyclerView,
          viewpagerPagerIndicator);
    }
    // getResourceName converts the failed id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
