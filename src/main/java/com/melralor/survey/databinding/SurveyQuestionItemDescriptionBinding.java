/*
 * Binds the question description layout, which holds a single required statement text under a
 * ConstraintLayout root. Both inflate variants finish in bind, which checks that one child and
 * then wraps the root.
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

public final class SurveyQuestionItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText questionStatement;

  private SurveyQuestionItemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText questionStatement) {
    this.rootView = rootView;
    this.questionStatement = questionStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.survey_question_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemDescriptionBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed; the id is kept so the exception can
    // name the missing view through getResourceName.
    int id = R.id.question_statement;
    MooText questionStatement = ViewBindings.findChildViewById(rootView, id);
    if (questionStatement == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new SurveyQuestionItemDescriptionBinding((ConstraintLayout) rootView, questionStatement);
  }
}
