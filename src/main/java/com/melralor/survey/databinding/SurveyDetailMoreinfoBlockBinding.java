/*
 * Inflates or wraps the survey_detail_moreinfo_block layout and holds direct references to its
 * CoordinatorLayout root, a RecyclerView and a MaterialCardView. Both inflate overloads end in
 * bind, which finds each child by id once, so callers read the fields instead of repeating view
 * lookups.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.survey.R;

public final class SurveyDetailMoreinfoBlockBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the given view to CoordinatorLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView moreinfoList;

  @NonNull
  public final MaterialCardView surveyMoreinfo;

  private SurveyDetailMoreinfoBlockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView moreinfoList, @NonNull MaterialCardView surveyMoreinfo) {
    this.rootView = rootView;
    this.moreinfoList = moreinfoList;
    this.surveyMoreinfo = surveyMoreinfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDetailMoreinfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is built without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDetailMoreinfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted, so the returned view is the
    // layout's own root and not the parent. With attachToParent true, the parent must not be null
    // or addView fails.
    View root = inflater.inflate(R.layout.survey_detail_moreinfo_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDetailMoreinfoBlockBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set again before each lookup, so when a lookup returns null it still holds the id
      // that failed. If both views are missing, the error names moreinfo_list because it is
      // checked first.
      id = R.id.moreinfo_list;
      RecyclerView moreinfoList = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoList == null) {
        break missingId;
      }

      id = R.id.survey_moreinfo;
      MaterialCardView surveyMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (surveyMoreinfo == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before a wrong root type.
      return new SurveyDetailMoreinfoBlockBinding((CoordinatorLayout) rootView, moreinfoList,
          surveyMoreinfo);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
