/*
 * Binds a single rating option row whose only required child is a text label inside a
 * ConstraintLayout root; both inflate variants finish in bind, which finds the label or throws.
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

public final class SurveyQuestionItemRatingItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText optionLabel;

  private SurveyQuestionItemRatingItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText optionLabel) {
    this.rootView = rootView;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemRatingItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemRatingItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.survey_question_item_rating_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemRatingItemRatingBinding bind(@NonNull View rootView) {
    // A single lookup, so id needs no tracking across steps; it is kept only to build the resource
    // name in the error.
    int id = R.id.option_label;
    MooText optionLabel = ViewBindings.findChildViewById(rootView, id);
    if (optionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new SurveyQuestionItemRatingItemRatingBinding((ConstraintLayout) rootView, optionLabel);
  }
}
