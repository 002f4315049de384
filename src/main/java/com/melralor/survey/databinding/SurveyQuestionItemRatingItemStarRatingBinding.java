/*
 * Binds a star rating option row whose only required child is an image inside a ConstraintLayout
 * root. It mirrors the text-label rating row but holds an image view instead of a label.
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

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.survey.R;

public final class SurveyQuestionItemRatingItemStarRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This MooImage is imported from the ui.components.widget package, not the theme package used by
   * the custom rating and multichoice row bindings.
   */
  @NonNull
  public final MooImage optionImage;

  private SurveyQuestionItemRatingItemStarRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage optionImage) {
    this.rootView = rootView;
    this.optionImage = optionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemRatingItemStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemRatingItemStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent is required when attachToParent is true, and otherwise it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.survey_question_item_rating_item_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemRatingItemStarRatingBinding bind(@NonNull View rootView) {
    // A missing option_image ends bind with a NullPointerException naming that resource, so no
    // binding with a null field is ever created.
    int id = R.id.option_image;
    MooImage optionImage = ViewBindings.findChildViewById(rootView, id);
    if (optionImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new SurveyQuestionItemRatingItemStarRatingBinding((ConstraintLayout) rootView,
        optionImage);
  }
}
