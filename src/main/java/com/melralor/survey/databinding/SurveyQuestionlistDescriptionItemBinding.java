/*
 * Binds the description row of a question list, a RelativeLayout root with one statement text, to
 * a typed field. The one-argument inflate passes no parent to the three-argument one, which
 * inflates the layout and hands its root to bind. bind throws a NullPointerException naming
 * question_statement if that child is absent.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionlistDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MooText questionStatement;

  private SurveyQuestionlistDescriptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MooText questionStatement) {
    this.rootView = rootView;
    this.questionStatement = questionStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionlistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionlistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it;
    // attaching, if asked for, happens in the next step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_questionlist_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionlistDescriptionItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.question_statement;
      MooText questionStatement = ViewBindings.findChildViewById(rootView, id);
      if (questionStatement == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after the
      // lookup has already passed.
      return new SurveyQuestionlistDescriptionItemBinding((RelativeLayout) rootView,
          questionStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
