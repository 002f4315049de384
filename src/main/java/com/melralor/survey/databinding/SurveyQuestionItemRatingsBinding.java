/*
 * Holds typed references to the views of a rating-question layout under a ConstraintLayout root: a
 * statement card, two text views and a linear list. Either inflate overload ends in bind, and bind
 * can also be called on a view tree that is already inflated. bind looks up four child IDs in a
 * fixed order and throws as soon as one is absent, so a built instance holds no null child view.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout questionAnswerList;

  @NonNull
  public final MooText questionMandatory;

  @NonNull
  public final MooText questionStatement;

  @NonNull
  public final MaterialCardView questionStatementBlock;

  private SurveyQuestionItemRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout questionAnswerList, @NonNull MooText questionMandatory,
      @NonNull MooText questionStatement, @NonNull MaterialCardView questionStatementBlock) {
    this.rootView = rootView;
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
  public static SurveyQuestionItemRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step so that one path serves both choices. A true attachToParent needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.survey_question_item_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemRatingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Success returns from inside this block, so the statements after it run only when a lookup
    // broke out.
    missingId: {
      id = R.id.question_answer_list;
      LinearLayout questionAnswerList = ViewBindings.findChildViewById(rootView, id);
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

      // The layout's root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after all four lookups have passed.
      return new SurveyQuestionItemRatingsBinding((ConstraintLayout) rootView, questionAnswerList,
          questionMandatory, questionStatement, questionStatementBlock);
    }
    // Only the first missing ID in lookup order is reported; for example, if both
    // question_mandatory and question_statement are absent, the message names question_mandatory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
