/*
 * Binds the custom rating item layout, whose root is a card, and exposes that card plus one image
 * child and one text child. Both inflate variants finish in bind, and bind returns only when both
 * children are found.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionItemCustomRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooImage mooImage;

  @NonNull
  public final MooText mooText;

  private SurveyQuestionItemCustomRatingBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull MooImage mooImage, @NonNull MooText mooText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mooImage = mooImage;
    this.mooText = mooText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionItemCustomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionItemCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_question_item_custom_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionItemCustomRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when both children exist.
      CardView cardView = (CardView) rootView;

      // id is set before each lookup so that after a break it names the missing view; moo_image is
      // checked before moo_text, so if both are absent moo_image is reported.
      id = R.id.moo_image;
      MooImage mooImage = ViewBindings.findChildViewById(rootView, id);
      if (mooImage == null) {
        break missingId;
      }

      id = R.id.moo_text;
      MooText mooText = ViewBindings.findChildViewById(rootView, id);
      if (mooText == null) {
        break missingId;
      }

      return new SurveyQuestionItemCustomRatingBinding((CardView) rootView, cardView, mooImage,
          mooText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
