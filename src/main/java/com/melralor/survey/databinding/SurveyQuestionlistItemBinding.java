/*
 * Binds a question-list card whose root MaterialCardView also serves as the questionContainer
 * field, along with two text views, a status image and a guideline. Unlike the other bindings
 * here, bind takes the container straight from the root instead of looking it up by ID. It then
 * resolves four child IDs in order and throws on the first one that is absent. Both inflate
 * overloads end in bind.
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
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionlistItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both, so a change made
   * through one field is seen through the other.
   */
  @NonNull
  public final MaterialCardView questionContainer;

  @NonNull
  public final MooText questionMandatory;

  @NonNull
  public final MooText questionStatement;

  @NonNull
  public final Guideline questionStatusGuideline;

  @NonNull
  public final MooImage questionStatusImage;

  private SurveyQuestionlistItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView questionContainer, @NonNull MooText questionMandatory,
      @NonNull MooText questionStatement, @NonNull Guideline questionStatusGuideline,
      @NonNull MooImage questionStatusImage) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.questionMandatory = questionMandatory;
    this.questionStatement = questionStatement;
    this.questionStatusGuideline = questionStatusGuideline;
    this.questionStatusImage = questionStatusImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card detached, with no container to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_questionlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionlistItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-ID check. Because the container comes from the root
      // itself, it needs no null check.
      MaterialCardView questionContainer = (MaterialCardView) rootView;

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

      id = R.id.question_status_guideline;
      Guideline questionStatusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusGuideline == null) {
        break missingId;
      }

      id = R.id.question_status_image;
      MooImage questionStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusImage == null) {
        break missingId;
      }

      return new SurveyQuestionlistItemBinding((MaterialCardView) rootView, questionContainer,
          questionMandatory, questionStatement, questionStatusGuideline, questionStatusImage);
    }
    // Reached only after a break, so id holds one of the four looked-up IDs and never refers to
    // the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
