/*
 * Gives typed access to eleven views of the survey question-list screen under a ConstraintLayout
 * root: an app bar, a coordinator, two recycler lists, a swipe-refresh layout, a list-state
 * layout, a card, a footer and three text views. Both inflate overloads route to bind, which is
 * also the entry point for a tree that is already inflated. bind resolves the IDs one by one in
 * the order shown and stops at the first that is absent, so a built instance has no null child
 * field. Only the root is private; callers reach it through getRoot.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionlistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView moreinfoList;

  @NonNull
  public final RecyclerView questionListList;

  @NonNull
  public final SwipeRefreshLayout questionListRefresh;

  @NonNull
  public final ListStateLayout questionListState;

  @NonNull
  public final MooText submitButton;

  @NonNull
  public final MooText surveyCategory;

  @NonNull
  public final RelativeLayout surveyDetailFooter;

  @NonNull
  public final MaterialCardView surveyMoreinfo;

  @NonNull
  public final MooText surveyTitle;

  private SurveyQuestionlistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView moreinfoList, @NonNull RecyclerView questionListList,
      @NonNull SwipeRefreshLayout questionListRefresh, @NonNull ListStateLayout questionListState,
      @NonNull MooText submitButton, @NonNull MooText surveyCategory,
      @NonNull RelativeLayout surveyDetailFooter, @NonNull MaterialCardView surveyMoreinfo,
      @NonNull MooText surveyTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.moreinfoList = moreinfoList;
    this.questionListList = questionListList;
    this.questionListRefresh = questionListRefresh;
    this.questionListState = questionListState;
    this.submitButton = submitButton;
    this.surveyCategory = surveyCategory;
    this.surveyDetailFooter = surveyDetailFooter;
    this.surveyMoreinfo = surveyMoreinfo;
    this.surveyTitle = surveyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand next so that inflate,
    // attach and bind run in that order.
    View root = inflater.inflate(R.layout.survey_questionlist_fragment, parent, false);
    // A true attachToParent with a null parent throws here, so callers that ask to attach must
    // pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionlistFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // The lookup order decides which ID is reported when several are absent; for example, with
    // both coordinator and survey_title missing, the error names coordinator because it is checked
    // second.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.moreinfo_list;
      RecyclerView moreinfoList = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoList == null) {
        break missingId;
      }

      id = R.id.questionList_list;
      RecyclerView questionListList = ViewBindings.findChildViewById(rootView, id);
      if (questionListList == null) {
        break missingId;
      }

      id = R.id.questionList_refresh;
      SwipeRefreshLayout questionListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (questionListRefresh == null) {
        break missingId;
      }

      id = R.id.questionList_state;
      ListStateLayout questionListState = ViewBindings.findChildViewById(rootView, id);
      if (questionListState == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MooText submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.survey_category;
      MooText surveyCategory = ViewBindings.findChildViewById(rootView, id);
      if (surveyCategory == null) {
        break missingId;
      }

      id = R.id.survey_detail_footer;
      RelativeLayout surveyDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (surveyDetailFooter == null) {
        break missingId;
      }

      id = R.id.survey_moreinfo;
      MaterialCardView surveyMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (surveyMoreinfo == null) {
        break missingId;
      }

      id = R.id.survey_title;
      MooText surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // passes all eleven lookups and only then fails with a ClassCastException.
      return new SurveyQuestionlistFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          coordinator, moreinfoList, questionListList, questionListRefresh, questionListState,
          submitButton, surveyCategory, surveyDetailFooter, surveyMoreinfo, surveyTitle);
    }
    // getResourceName gives the full package:type/name form of the ID for the message; it throws
    // Resources.NotFoundException if the view's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
