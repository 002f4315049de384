/*
 * Binds the multiple choice question layout under a ConstraintLayout root. It holds a statement
 * text inside a card block, mandatory marker and max label texts, a separator shape and a
 * RecyclerView for the answer options. Both inflate variants end in bind, which looks up six
 * children in a fixed order. It either returns a binding with all of them or throws, naming the
 * first one missing. It matches the rating question binding except for the extra separator.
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
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemMultichoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText maxLabel;

  /**
   * Only the list view itself is held here; nothing in this binding fills it or sets its layout.
   */
  @NonNull
  public final RecyclerView questionAnswerList;

  @NonNull
  public final MooText questionMandatory;

  @NonNull
  public final MooText questionStatement;

  @NonNull
  public final MaterialCardView questionStatementBlock;

  /**
   * The one view this layout requires beyond those of the rating question layout; if it is absent
   * from the layout, bind throws.
   */
  @NonNull
  public final MooShape separator;

  private SurveyQuestionItemMultichoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText maxLabel, @NonNull RecyclerView questionAnswerList,
      @NonNull MooText questionMandatory, @NonNull MooText questionStatement,
      @NonNull MaterialCardView questionStatementBlock, @NonNull MooShape separator) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.questionAnswerList = questionAnswerList;
    this.questionMandatory = questionMandatory;
    this.questionStatement = questionStatement;
    this.questionStatementBlock = questionStatementBlock;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate that uses the parent only for layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.survey_question_item_multichoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order from max_label to separator; id is updated before each, so a break
    // leaves it pointing at the view that was missing.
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

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SurveyQuestionItemMultichoiceBinding((ConstraintLayout) rootView, maxLabel,
          questionAnswerList, questionMandatory, questionStatement, questionStatementBlock,
          separator);
    }
    // Converts the stored id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
