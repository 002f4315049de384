/*
 * Wraps the empty question item layout, which has no required children, so its binding holds only
 * the ConstraintLayout root.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melralor.survey.R;

public final class SurveyQuestionItemNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SurveyQuestionItemNoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, attached only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_question_item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemNoneBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null view fails here with the message rootView instead of
    // failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ConstraintLayout root is accepted; another type throws ClassCastException.
    return new SurveyQuestionItemNoneBinding((ConstraintLayout) rootView);
  }
}
