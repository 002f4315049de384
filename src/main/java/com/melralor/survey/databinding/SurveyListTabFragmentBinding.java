/*
 * Binds the survey_list_tab_fragment layout: under a ConstraintLayout root it exposes an
 * AppBarLayout, a CoordinatorLayout, a RecyclerView, a ListStateLayout, a SwipeRefreshLayout and a
 * SearchView. inflate creates the tree and hands the root to bind, which finds the six children in
 * field-name order and throws on the first missing one. Lookups reach any depth below the root, so
 * these fields can refer to nested views without the caller walking the tree.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.survey.R;

public final class SurveyListTabFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, not coordinator; the two are separate fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView surveyList;

  @NonNull
  public final ListStateLayout surveyListState;

  @NonNull
  public final SwipeRefreshLayout surveyRefresh;

  @NonNull
  public final SearchView surveySearch;

  private SurveyListTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView surveyList, @NonNull ListStateLayout surveyListState,
      @NonNull SwipeRefreshLayout surveyRefresh, @NonNull SearchView surveySearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.surveyList = surveyList;
    this.surveyListState = surveyListState;
    this.surveyRefresh = surveyRefresh;
    this.surveySearch = surveySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens later, so the returned
    // view is the layout root that bind's cast expects.
    View root = inflater.inflate(R.layout.survey_list_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListTabFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // appBarLayout is checked first only because of name order, so if it is missing it is
      // reported before any other missing child.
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

      id = R.id.survey_list;
      RecyclerView surveyList = ViewBindings.findChildViewById(rootView, id);
      if (surveyList == null) {
        break missingId;
      }

      id = R.id.survey_list_state;
      ListStateLayout surveyListState = ViewBindings.findChildViewById(rootView, id);
      if (surveyListState == null) {
        break missingId;
      }

      id = R.id.survey_refresh;
      SwipeRefreshLayout surveyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (surveyRefresh == null) {
        break missingId;
      }

      id = R.id.survey_search;
      // The field uses the project's own SearchView type, so a different SearchView class with
      // this id fails the typed assignment with a ClassCastException.
      SearchView surveySearch = ViewBindings.findChildViewById(rootView, id);
      if (surveySearch == null) {
        break missingId;
      }

      // This is reached only after all six lookups returned views.
      return new SurveyListTabFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          coordinator, surveyList, surveyListState, surveyRefresh, surveySearch);
    }
    // The message names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
