/*
 * Binds a CardView-rooted layout containing a MooImage, a ConstraintLayout, a Guideline and two
 * MooText views. inflate creates the views and hands the root to bind. bind resolves five children
 * by id, takes gotoList from the root, and builds the binding through the private constructor. Any
 * missing child stops bind with an exception naming it.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SubjectSurveyNoDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * gotoList and the private root are one object, so getRoot and this field return the same
   * CardView.
   */
  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  private SubjectSurveyNoDataBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage1, @NonNull ConstraintLayout constraint1,
      @NonNull CardView gotoList, @NonNull Guideline guideline, @NonNull MooText subtitle1,
      @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectSurveyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectSurveyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attach false the inflater returns the new
    // CardView, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.subject_survey_no_data, parent, false);
    // Adding is a separate step, so the binding returned is the same either way. A true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectSurveyNoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before each lookup so that, when the block is left early, it holds the child that
    // was null. Falling through to the return means all five lookups succeeded.
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only at descendants and would not return the
      // root. No null check is needed, but a root that is not a CardView throws
      // ClassCastException.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new SubjectSurveyNoDataBinding((CardView) rootView, backgroundImage1, constraint1,
          gotoList, guideline, subtitle1, title1);
    }
    // Only the first missing id is reported: if both guideline and title1 are absent, the message
    // names guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
