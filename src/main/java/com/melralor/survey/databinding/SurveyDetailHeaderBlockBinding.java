/*
 * Binds a ConstraintLayout-rooted layout with two MooText children, found by the ids
 * survey_category and survey_title. inflate builds the layout and hands its root to bind. bind
 * finds both children, casts the root, and constructs the binding, throwing if either child is
 * missing.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyDetailHeaderBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText surveyCategory;

  @NonNull
  public final MooText surveyTitle;

  private SurveyDetailHeaderBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText surveyCategory, @NonNull MooText surveyTitle) {
    this.rootView = rootView;
    this.surveyCategory = surveyCategory;
    this.surveyTitle = surveyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDetailHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDetailHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root rather than parent. A true
    // attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_detail_header_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDetailHeaderBlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If survey_category is missing, the block exits at once and the message names it.
    // survey_title is checked only if the first lookup succeeds.
    missingId: {
      id = R.id.survey_category;
      MooText surveyCategory = ViewBindings.findChildViewById(rootView, id);
      if (surveyCategory == null) {
        break missingId;
      }

      id = R.id.survey_title;
      MooText surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Because the children are found first, a wrong root
      // type shows up only after both lookups pass.
      return new SurveyDetailHeaderBlockBinding((ConstraintLayout) rootView, surveyCategory,
          surveyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
