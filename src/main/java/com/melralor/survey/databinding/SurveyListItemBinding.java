/*
 * Binds the survey_list_item card layout: a MaterialCardView root holding MooText fields named for
 * date, mandatory, professor, progress status, progress value, subject and title, plus a progress
 * Guideline. inflate creates the tree and calls bind, which finds the children one by one and
 * fails on the first missing id. surveyItem is not looked up at all; it is the root itself, so it
 * and getRoot return the same card.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyListItemBinding implements ViewBinding {
  /**
   * This is also exposed as surveyItem; both fields point to one object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MooText surveyDate;

  /**
   * Public alias of the root card, taken directly from rootView in bind without any id check.
   */
  @NonNull
  public final MaterialCardView surveyItem;

  @NonNull
  public final MooText surveyMandatory;

  @NonNull
  public final MooText surveyProfessor;

  /**
   * Required even though a guideline draws nothing; a layout without survey_progress_guideline
   * makes bind throw.
   */
  @NonNull
  public final Guideline surveyProgressGuideline;

  @NonNull
  public final MooText surveyProgressStatus;

  @NonNull
  public final MooText surveyProgressValue;

  @NonNull
  public final MooText surveySubject;

  @NonNull
  public final MooText surveyTitle;

  private SurveyListItemBinding(@NonNull MaterialCardView rootView, @NonNull MooText surveyDate,
      @NonNull MaterialCardView surveyItem, @NonNull MooText surveyMandatory,
      @NonNull MooText surveyProfessor, @NonNull Guideline surveyProgressGuideline,
      @NonNull MooText surveyProgressStatus, @NonNull MooText surveyProgressValue,
      @NonNull MooText surveySubject, @NonNull MooText surveyTitle) {
    this.rootView = rootView;
    this.surveyDate = surveyDate;
    this.surveyItem = surveyItem;
    this.surveyMandatory = surveyMandatory;
    this.surveyProfessor = surveyProfessor;
    this.surveyProgressGuideline = surveyProgressGuideline;
    this.surveyProgressStatus = surveyProgressStatus;
    this.surveyProgressValue = surveyProgressValue;
    this.surveySubject = surveySubject;
    this.surveyTitle = surveyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the card's root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the card itself. Attaching through the inflater
    // would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.survey_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups follow field-name order, so survey_date is the first id that can be reported as
      // missing.
      id = R.id.survey_date;
      MooText surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id could never
      // be found that way and the root is assigned directly. If the root is not a
      // MaterialCardView, this cast throws ClassCastException before any later lookup runs.
      MaterialCardView surveyItem = (MaterialCardView) rootView;

      id = R.id.survey_mandatory;
      MooText surveyMandatory = ViewBindings.findChildViewById(rootView, id);
      if (surveyMandatory == null) {
        break missingId;
      }

      id = R.id.survey_professor;
      MooText surveyProfessor = ViewBindings.findChildViewById(rootView, id);
      if (surveyProfessor == null) {
        break missingId;
      }

      id = R.id.survey_progress_guideline;
      Guideline surveyProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressGuideline == null) {
        break missingId;
      }

      id = R.id.survey_progress_status;
      MooText surveyProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressStatus == null) {
        break missingId;
      }

      id = R.id.survey_progress_value;
      MooText surveyProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressValue == null) {
        break missingId;
      }

      id = R.id.survey_subject;
      MooText surveySubject = ViewBindings.findChildViewById(rootView, id);
      if (surveySubject == null) {
        break missingId;
      }

      // This is the last lookup. If only survey_title is missing, every earlier check passes and
      // the message names survey_title.
      id = R.id.survey_title;
      MooText surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object.
      return new SurveyListItemBinding((MaterialCardView) rootView, surveyDate, surveyItem,
          surveyMandatory, surveyProfessor, surveyProgressGuideline, surveyProgressStatus,
          surveyProgressValue, surveySubject, surveyTitle);
    }
    // Builds the message from the id recorded by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
