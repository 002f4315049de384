/*
 * Binds the survey_list_tab_item layout, whose root is a ListStateLayout wrapping a RecyclerView.
 * inflate builds the view and calls bind, which requires survey_list below the root and casts the
 * root itself.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.survey.R;

public final class SurveyListTabItemBinding implements ViewBinding {
  /**
   * The root is the ListStateLayout, and getRoot returns it typed as such.
   */
  @NonNull
  private final ListStateLayout rootView;

  @NonNull
  public final RecyclerView surveyList;

  private SurveyListTabItemBinding(@NonNull ListStateLayout rootView,
      @NonNull RecyclerView surveyList) {
    this.rootView = rootView;
    this.surveyList = surveyList;
  }

  @Override
  @NonNull
  public ListStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.survey_list_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListTabItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // survey_list is also an id in survey_list_tab_fragment. Each binding searches only below
      // its own root, so the two do not collide.
      id = R.id.survey_list;
      RecyclerView surveyList = ViewBindings.findChildViewById(rootView, id);
      if (surveyList == null) {
        break missingId;
      }

      // The cast fails if the layout's top view is not a ListStateLayout.
      return new SurveyListTabItemBinding((ListStateLayout) rootView, surveyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
