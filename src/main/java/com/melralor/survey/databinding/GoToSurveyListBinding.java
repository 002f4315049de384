/*
 * Binds a CardView-rooted layout holding two MooText views, a RelativeLayout and a MooImage into
 * typed fields. inflate builds the layout and passes its root to bind. bind finds four children by
 * id, reuses the root itself for goToSurveyList, and calls the private constructor, throwing if
 * any child is missing.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class GoToSurveyListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText dashSurveyLastPageSubtitle;

  @NonNull
  public final MooText dashSurveyLastpageTitle;

  /**
   * Holds the same CardView object as the private root, so anything set through either reference
   * applies to one view.
   */
  @NonNull
  public final CardView goToSurveyList;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final MooImage surveyLastsurveyGotomodule;

  private GoToSurveyListBinding(@NonNull CardView rootView,
      @NonNull MooText dashSurveyLastPageSubtitle, @NonNull MooText dashSurveyLastpageTitle,
      @NonNull CardView goToSurveyList, @NonNull RelativeLayout layoutParent,
      @NonNull MooImage surveyLastsurveyGotomodule) {
    this.rootView = rootView;
    this.dashSurveyLastPageSubtitle = dashSurveyLastPageSubtitle;
    this.dashSurveyLastpageTitle = dashSurveyLastpageTitle;
    this.goToSurveyList = goToSurveyList;
    this.layoutParent = layoutParent;
    this.surveyLastsurveyGotomodule = surveyLastsurveyGotomodule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoToSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the inflated CardView rather than the parent. Attaching
    // is done below by addView when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.go_to_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToSurveyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id keeps the last id tried, so a break leaves it holding the missing child. The root cast
    // does not update it because no lookup happens there.
    missingId: {
      id = R.id.dash_survey_lastPage_subtitle;
      MooText dashSurveyLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashSurveyLastPageSubtitle == null) {
        break missingId;
      }

      id = R.id.dash_survey_lastpage_title;
      MooText dashSurveyLastpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashSurveyLastpageTitle == null) {
        break missingId;
      }

      // This field is the root itself. findChildViewById searches only descendants and would not
      // return the root, so the field is taken by cast. A root that is not a CardView throws
      // ClassCastException here.
      CardView goToSurveyList = (CardView) rootView;

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.survey_lastsurvey_gotomodule;
      MooImage surveyLastsurveyGotomodule = ViewBindings.findChildViewById(rootView, id);
      if (surveyLastsurveyGotomodule == null) {
        break missingId;
      }

      return new GoToSurveyListBinding((CardView) rootView, dashSurveyLastPageSubtitle,
          dashSurveyLastpageTitle, goToSurveyList, layoutParent, surveyLastsurveyGotomodule);
    }
    // If layout_parent is absent, the message ends with that id's full resource name, and
    // survey_lastsurvey_gotomodule is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
