/*
 * Binds the survey_list_header_item layout, a LinearLayout whose one required child is a MooText
 * for a category name. Both inflate overloads build the view and pass it to bind, which finds that
 * child and fails with its resource name if it is absent.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind after a successful lookup, so it is never null on a constructed binding.
   */
  @NonNull
  public final MooText surveyCategoryName;

  private SurveyListHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull MooText surveyCategoryName) {
    this.rootView = rootView;
    this.surveyCategoryName = surveyCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.survey_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListHeaderItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The search covers only the root's descendants; the root view itself is not matched even if
      // it carried this id.
      id = R.id.survey_categoryName;
      MooText surveyCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (surveyCategoryName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child was
      // found.
      return new SurveyListHeaderItemBinding((LinearLayout) rootView, surveyCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
