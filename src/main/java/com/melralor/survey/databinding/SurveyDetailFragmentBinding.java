/*
 * Binds a layout whose root is a GenericStatesLayout, holding a SwipeRefreshLayout, a
 * RecyclerView, a MaterialCardView, a RelativeLayout and several MooText views. inflate creates
 * the tree and passes its root to bind. bind resolves eight children by id, reuses the root as
 * statesLayout, and passes everything to the private constructor. A missing child makes bind throw
 * with that child's resource name, so a returned binding never has a null field.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final GenericStatesLayout rootView;

  @NonNull
  public final MooText continueButton;

  @NonNull
  public final RecyclerView moreinfoList;

  /**
   * Same object as the private root, so getRoot and statesLayout return one GenericStatesLayout.
   */
  @NonNull
  public final GenericStatesLayout statesLayout;

  @NonNull
  public final MooText surveyCategory;

  @NonNull
  public final MooText surveyDescription;

  @NonNull
  public final RelativeLayout surveyDetailFooter;

  @NonNull
  public final MaterialCardView surveyMoreinfo;

  @NonNull
  public final SwipeRefreshLayout surveySwipeRefreshLayout;

  @NonNull
  public final MooText surveyTitle;

  private SurveyDetailFragmentBinding(@NonNull GenericStatesLayout rootView,
      @NonNull MooText continueButton, @NonNull RecyclerView moreinfoList,
      @NonNull GenericStatesLayout statesLayout, @NonNull MooText surveyCategory,
      @NonNull MooText surveyDescription, @NonNull RelativeLayout surveyDetailFooter,
      @NonNull MaterialCardView surveyMoreinfo,
      @NonNull SwipeRefreshLayout surveySwipeRefreshLayout, @NonNull MooText surveyTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.moreinfoList = moreinfoList;
    this.statesLayout = statesLayout;
    this.surveyCategory = surveyCategory;
    this.surveyDescription = surveyDescription;
    this.surveyDetailFooter = surveyDetailFooter;
    this.surveyMoreinfo = surveyMoreinfo;
    this.surveySwipeRefreshLayout = surveySwipeRefreshLayout;
    this.surveyTitle = surveyTitle;
  }

  @Override
  @NonNull
  public GenericStatesLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the GenericStatesLayout that bind casts, not the
    // parent. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.survey_detail_fragment, parent, false);
    // A true flag adds the root to parent, which then must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view with this layout's hierarchy. It reads the views but does not modify them.
   */
  @NonNull
  public static SurveyDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id tracks the lookup in progress. The statesLayout cast leaves it unchanged because that
    // step cannot yield null.
    missingId: {
      id = R.id.continue_button;
      MooText continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.moreinfo_list;
      RecyclerView moreinfoList = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoList == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById searches only descendants. A root of
      // another type throws ClassCastException here, before survey_category and the later lookups
      // run.
      GenericStatesLayout statesLayout = (GenericStatesLayout) rootView;

      id = R.id.survey_category;
      MooText surveyCategory = ViewBindings.findChildViewById(rootView, id);
      if (surveyCategory == null) {
        break missingId;
      }

      id = R.id.survey_description;
      MooText surveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescription == null) {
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

      id = R.id.survey_swipe_refresh_layout;
      // The SwipeRefreshLayout is itself found as a descendant, so it sits inside the
      // GenericStatesLayout root rather than wrapping it.
      SwipeRefreshLayout surveySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.survey_title;
      MooText surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; statesLayout already holds
      // the same object.
      return new SurveyDetailFragmentBinding((GenericStatesLayout) rootView, continueButton,
          moreinfoList, statesLayout, surveyCategory, surveyDescription, surveyDetailFooter,
          surveyMoreinfo, surveySwipeRefreshLayout, surveyTitle);
    }
    // If moreinfo_list is absent, bind stops at the second lookup and the message names
    // moreinfo_list. Nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
