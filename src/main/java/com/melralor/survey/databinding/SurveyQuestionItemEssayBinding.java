/*
 * Binds the essay question layout. It holds a statement text inside a card block, a mandatory
 * marker text, a max label text and an editable answer field, all under a ConstraintLayout root.
 * Both inflate variants finish in bind, which looks up the five children in order. It builds the
 * binding only once all of them are present, so its public fields are never null. Every id except
 * question_answer is also looked up by the multichoice and rating question bindings.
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

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemEssayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText maxLabel;

  /**
   * The answer input; where the multichoice and rating question bindings hold an answer list, this
   * binding holds an edit field.
   */
  @NonNull
  public final MooEditTextView questionAnswer;

  @NonNull
  public final MooText questionMandatory;

  @NonNull
  public final MooText questionStatement;

  @NonNull
  public final MaterialCardView questionStatementBlock;

  private SurveyQuestionItemEssayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText maxLabel, @NonNull MooEditTextView questionAnswer,
      @NonNull MooText questionMandatory, @NonNull MooText questionStatement,
      @NonNull MaterialCardView questionStatementBlock) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.questionAnswer = questionAnswer;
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
  public static SurveyQuestionItemEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.survey_question_item_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemEssayBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is max_label, question_answer, question_mandatory, question_statement,
    // question_statement_block; id holds the current one, so the first absent view in that order
    // is the one reported.
    missingId: {
      id = R.id.max_label;
      MooText maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.question_answer;
      MooEditTextView questionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswer == null) {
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

      // Requires a ConstraintLayout root, else the cast throws ClassCastException.
      return new SurveyQuestionItemEssayBinding((ConstraintLayout) rootView, maxLabel,
          questionAnswer, questionMandatory, questionStatement, questionStatementBlock);
    }
    // Only reached by a break; the message uses the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
