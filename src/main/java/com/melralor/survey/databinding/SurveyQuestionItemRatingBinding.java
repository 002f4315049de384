/*
 * Binds the rating question layout under a ConstraintLayout root. It holds a statement text inside
 * a card block, mandatory marker and max label texts, and a RecyclerView of rating options. Both
 * inflate variants finish in bind, which checks five children in order and builds the binding only
 * once all are found. Otherwise it throws with the resource name of the first one missing. The ids
 * and field types are those of the multichoice question binding without its separator.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText maxLabel;

  /**
   * Only the list view is held; nothing here fills it or sets its layout.
   */
  @NonNull
  public final RecyclerView questionAnswerList;

  @NonNull
  public final MooText questionMandatory;

  @NonNull
  public final MooText questionStatement;

  @NonNull
  public final MaterialCardView questionStatementBlock;

  private SurveyQuestionItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText maxLabel, @NonNull RecyclerView questionAnswerList,
      @NonNull MooText questionMandatory, @NonNull MooText questionStatement,
      @NonNull MaterialCardView questionStatementBlock) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.questionAnswerList = questionAnswerList;
    this.questionMandatory = questionMandatory;
    this.questionStatement = questionStatement;
    this.questionStatementBlock = questionStatementBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_question_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemRatingBinding bind(@NonNull View rootView) {
    int id;
    // The order is max_label, question_answer_list, question_mandatory, question_statement,
    // question_statement_block; for example, if only question_mandatory and the card block are
    // absent, id stops at question_mandatory and that name is reported.
    missingId: {
      id = R.id.max_label;
      MooText maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.question_answer_list;
      RecyclerView questionAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerList == null) {
        break missingId;
      }

      id = R.id.question_mandatory;
      MooText questionMandatory = ViewBindings.findChildViewById(rootView, id);
      if (questionMandatory == null) {
        break missingId;
      }

      id = R.id.question_statement;
      MooText questionStatement = ViewBindings.findChildViewById(rootView, id);
      if (questionStatement == null) {
        break missingId;
      }

      id = R.id.question_statement_block;
      MaterialCardView questionStatementBlock = ViewBindings.findChildViewById(rootView, id);
      if (questionStatementBlock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SurveyQuestionItemRatingBinding((ConstraintLayout) rootView, maxLabel,
          questionAnswerList, questionMandatory, questionStatement, questionStatementBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
