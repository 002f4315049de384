/*
 * Wraps the inflated grade_detail_widget_view_style layout, keeping its LinearLayout root, a
 * RecyclerView and a PaginationLayout. The inflate overloads feed their root into bind, which
 * finds the two children by id in order. It builds the binding only when both exist, and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class GradeDetailWidgetViewStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private GradeDetailWidgetViewStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull PaginationLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeDetailWidgetViewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeDetailWidgetViewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here, since attaching is always false in this call; the root
    // is added by hand below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.grade_detail_widget_view_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeDetailWidgetViewStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if recycler_view is absent, id stays R.id.recycler_view and the block is left
      // before viewpager_pager_indicator is looked up. The message then names recycler_view, even
      // if both views are missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      PaginationLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even though
      // both children were found.
      return new GradeDetailWidgetViewStyleBinding((LinearLayout) rootView, recyclerView,
          viewpagerPagerIndicator);
    }
    // id still holds the lookup that failed, so the message names that view and no earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
