/*
 * Binds the grade_widget_view layout, a LinearLayout root holding a RecyclerView and a
 * PaginationLayout. Inflating and binding follow one path: inflate builds the view tree, then bind
 * looks up both children by id. It throws with the first missing id's name, and otherwise wraps
 * both children with the root.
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

public final class GradeWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gradeWidgetRecyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private GradeWidgetViewBinding(@NonNull LinearLayout rootView,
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
  public static GradeWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, which bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.grade_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeWidgetViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The recycler view is checked first, so if both children are missing the exception names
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

      // A root that is not a LinearLayout fails in this cast with ClassCastException, after both
      // lookups succeed.
      return new GradeWidgetViewBinding((LinearLayout) rootView, gradeWidgetRecyclerView,
          viewpagerPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name. For example, the message ends in
    // id/viewpager_pager_indicator when only the indicator is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
