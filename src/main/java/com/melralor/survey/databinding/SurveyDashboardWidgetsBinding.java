/*
 * Binds a CardView-rooted layout whose nine children, eight MooText views and one
 * LinearLayoutCompat, are resolved by id. inflate produces the view tree and passes its root to
 * bind. bind looks up each child in field order and then calls the private constructor, which only
 * stores them. If any child is absent, bind throws rather than returning a partial binding.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyDashboardWidgetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText categoryName;

  @NonNull
  public final MooText endDateTime;

  @NonNull
  public final MooText mandatory;

  @NonNull
  public final MooText professorName;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText surveyName;

  @NonNull
  public final MooText surveyProgress;

  @NonNull
  public final MooText surveyStatus;

  /**
   * Found by lookup, not by cast, so this is a descendant of the root card rather than the card
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat surveyWidget;

  private SurveyDashboardWidgetsBinding(@NonNull CardView rootView,
      @NonNull MooText categoryName, @NonNull MooText endDateTime, @NonNull MooText mandatory,
      @NonNull MooText professorName, @NonNull MooText subjectCode, @NonNull MooText surveyName,
      @NonNull MooText surveyProgress, @NonNull MooText surveyStatus,
      @NonNull LinearLayoutCompat surveyWidget) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.endDateTime = endDateTime;
    this.mandatory = mandatory;
    this.professorName = professorName;
    this.subjectCode = subjectCode;
    this.surveyName = surveyName;
    this.surveyProgress = surveyProgress;
    this.surveyStatus = surveyStatus;
    this.surveyWidget = surveyWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is called with attach false, root is always the new CardView. With
   * attachToParent true it is added to parent afterwards, so parent must not be null then.
   */
  @NonNull
  public static SurveyDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_dashboard_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDashboardWidgetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, from category_name to survey_widget. id is reassigned before
    // each one, so a break leaves the id of the first child not found.
    missingId: {
      // The ids mix styles, such as category_name with underscores and endDateTime in camel case.
      // The layout must use these exact spellings for the lookups to succeed.
      id = R.id.category_name;
      // findChildViewById searches only below the root and returns null when nothing matches; the
      // check turns that into a break.
      MooText categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      MooText endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.mandatory;
      MooText mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.professorName;
      MooText professorName = ViewBindings.findChildViewById(rootView, id);
      if (professorName == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.survey_name;
      MooText surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      id = R.id.survey_progress;
      MooText surveyProgress = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgress == null) {
        break missingId;
      }

      id = R.id.survey_status;
      MooText surveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (surveyStatus == null) {
        break missingId;
      }

      id = R.id.survey_widget;
      LinearLayoutCompat surveyWidget = ViewBindings.findChildViewById(rootView, id);
      if (surveyWidget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Otherwise a ClassCastException is
      // thrown, even though all nine lookups have already succeeded.
      return new SurveyDashboardWidgetsBinding((CardView) rootView, categoryName, endDateTime,
          mandatory, professorName, subjectCode, surveyName, surveyProgress, surveyStatus,
          surveyWidget);
    }
    // For example, a layout without survey_progress gives a message ending in that id's full
    // resource name, and survey_status and survey_widget are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
