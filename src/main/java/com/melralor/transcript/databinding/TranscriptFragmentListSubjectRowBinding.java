/*
 * Inflates a layout whose root is a CardView and binds eleven required views into public final
 * fields, one of them the root itself. bind searches beneath the root for the text, image, shape,
 * Guideline and LinearLayout children in a fixed order, throwing a NullPointerException that names
 * the first missing id. Between those lookups it takes the card field straight from the root by a
 * cast, not by search. Callers then use the fields directly, and getRoot returns that same
 * CardView.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptFragmentListSubjectRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText finalGradeText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout moreOptionButton;

  @NonNull
  public final MooImage moreOptionImage;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * card.
   */
  @NonNull
  public final CardView subjectCardView;

  @NonNull
  public final MooShape subjectCategoryColor;

  @NonNull
  public final MooText subjectCodeText;

  @NonNull
  public final MooText subjectNameText;

  @NonNull
  public final MooText subjectSubtitleText;

  private TranscriptFragmentListSubjectRowBinding(@NonNull CardView rootView,
      @NonNull MooText finalGradeText, @NonNull Guideline guideline,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull LinearLayout moreOptionButton, @NonNull MooImage moreOptionImage,
      @NonNull CardView subjectCardView, @NonNull MooShape subjectCategoryColor,
      @NonNull MooText subjectCodeText, @NonNull MooText subjectNameText,
      @NonNull MooText subjectSubtitleText) {
    this.rootView = rootView;
    this.finalGradeText = finalGradeText;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.moreOptionButton = moreOptionButton;
    this.moreOptionImage = moreOptionImage;
    this.subjectCardView = subjectCardView;
    this.subjectCategoryColor = subjectCategoryColor;
    this.subjectCodeText = subjectCodeText;
    this.subjectNameText = subjectNameText;
    this.subjectSubtitleText = subjectSubtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentListSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentListSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind whether or not it was attached. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.transcript_fragment_list_subject_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentListSubjectRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; a null from any of them breaks out with id set to that view,
    // which is what the message at the end reports.
    missingId: {
      id = R.id.final_grade_text;
      MooText finalGradeText = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.more_option_button;
      LinearLayout moreOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionButton == null) {
        break missingId;
      }

      id = R.id.more_option_image;
      MooImage moreOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionImage == null) {
        break missingId;
      }

      // The card is the root view, and findChildViewById searches only beneath the root, so it
      // would never find the root's own id. The root is therefore cast directly, and id is left
      // unchanged. A root of another type throws ClassCastException here, before the remaining
      // lookups run.
      CardView subjectCardView = (CardView) rootView;

      id = R.id.subject_category_color;
      MooShape subjectCategoryColor = ViewBindings.findChildViewById(rootView, id);
      if (subjectCategoryColor == null) {
        break missingId;
      }

      id = R.id.subject_code_text;
      MooText subjectCodeText = ViewBindings.findChildViewById(rootView, id);
      if (subjectCodeText == null) {
        break missingId;
      }

      id = R.id.subject_name_text;
      MooText subjectNameText = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameText == null) {
        break missingId;
      }

      id = R.id.subject_subtitle_text;
      MooText subjectSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSubtitleText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which makes rootView and
      // subjectCardView the same reference.
      return new TranscriptFragmentListSubjectRowBinding((CardView) rootView, finalGradeText,
          guideline, guidelineBottom, guidelineTop, moreOptionButton, moreOptionImage,
          subjectCardView, subjectCategoryColor, subjectCodeText, subjectNameText,
          subjectSubtitleText);
    }
    // For example, if more_option_image is found but subject_category_color is not, id holds
    // subject_category_color's value. The thrown message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
