/*
 * Binds one row of a multiple choice answer list: an answer text and a selection image inside a
 * ConstraintLayout root. Both inflate variants finish in bind, which requires both children and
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemMultichoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText optionAnswer;

  /**
   * Held as a required view; nothing in this binding sets or toggles it.
   */
  @NonNull
  public final MooImage selectedImage;

  private SurveyQuestionItemMultichoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText optionAnswer, @NonNull MooImage selectedImage) {
    this.rootView = rootView;
    this.optionAnswer = optionAnswer;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added below only if attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_question_item_multichoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemMultichoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // option_answer is checked before selected_image, and id tracks which one is being looked up,
    // so when both are missing the error names option_answer.
    missingId: {
      id = R.id.option_answer;
      MooText optionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (optionAnswer == null) {
        break missingId;
      }

      id = R.id.selected_image;
      MooImage selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SurveyQuestionItemMultichoiceItemBinding((ConstraintLayout) rootView, optionAnswer,
          selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
