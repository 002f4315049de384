/*
 * Binds the survey widget layout, a LinearLayout root holding a recycler view and a pagination
 * indicator, to typed fields. inflate either builds the tree detached or adds it to a given
 * parent, then passes it to bind. bind looks up the recycler first and the indicator second, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.melralor.survey.databinding;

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
import com.melralor.survey.R;

public final class SurveyWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView surveyWidgetRecyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private SurveyWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView surveyWidgetRecyclerView,
      @NonNull PaginationLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.surveyWidgetRecyclerView = surveyWidgetRecyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; adding to it happens next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyWidgetViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.survey_widget_recycler_view;
      RecyclerView surveyWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (surveyWidgetRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      PaginationLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups have passed.
      return new SurveyWidgetViewBinding((LinearLayout) rootView, surveyWidgetRecyclerView,
          viewpagerPagerIndicator);
    }
    // If both children are absent, the message names survey_widget_recycler_view, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
