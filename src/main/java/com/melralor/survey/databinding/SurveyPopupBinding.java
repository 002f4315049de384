/*
 * Binds the survey_popup layout, a ConstraintLayout holding one required MooText, continueBtn.
 * inflate builds the view and calls bind, which finds that child and throws with its resource name
 * if it is absent.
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

import com.melralor.core.implementations.theme.MooText;
import com.melralor.survey.R;

public final class SurveyPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText continueBtn;

  private SurveyPopupBinding(@NonNull ConstraintLayout rootView, @NonNull MooText continueBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView attaches it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.survey_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPopupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById returns null when rootView has no children, so an empty root lands in
      // the error branch instead of failing elsewhere.
      id = R.id.continue_btn;
      MooText continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new SurveyPopupBinding((ConstraintLayout) rootView, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
