/*
 * Inflates or wraps the survey question screen layout and exposes its header block, list, previous
 * and next buttons, question list container and footer as typed fields. Callers get an instance
 * from one of the two inflate methods, which both end in bind, or they call bind directly on a
 * view that is already inflated. The private constructor is reached only from bind. bind resolves
 * every required child in a fixed order and either returns a fully populated binding or throws, so
 * a returned instance never holds a null field.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the header view, so the header's own children are reached through
   * this field rather than by id from this root.
   */
  @NonNull
  public final SurveyDetailHeaderBlockBinding headerBlock;

  @NonNull
  public final MooText listButton;

  @NonNull
  public final MooText nextButton;

  @NonNull
  public final MooText prevButton;

  @NonNull
  public final FrameLayout questionList;

  @NonNull
  public final ConstraintLayout surveyDetailFooter;

  private SurveyQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyDetailHeaderBlockBinding headerBlock, @NonNull MooText listButton,
      @NonNull MooText nextButton, @NonNull MooText prevButton,
      @NonNull FrameLayout questionList, @NonNull ConstraintLayout surveyDetailFooter) {
    this.rootView = rootView;
    this.headerBlock = headerBlock;
    this.listButton = listButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.questionList = questionList;
    this.surveyDetailFooter = surveyDetailFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static SurveyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params while
    // attachment stays under attachToParent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.survey_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id before its lookup, so a break leaves id set to the first
    // missing view and the error below names that one; the header block is checked first and the
    // footer last.
    missingId: {
      id = R.id.header_block;
      View headerBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerBlock == null) {
        break missingId;
      }
      // Binding the header here can itself throw for a child missing inside the header, before the
      // remaining views of this layout are checked.
      SurveyDetailHeaderBlockBinding binding_headerBlock = SurveyDetailHeaderBlockBinding.bind(headerBlock);

      id = R.id.list_button;
      MooText listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MooText nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      MooText prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.question_list;
      FrameLayout questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.survey_detail_footer;
      ConstraintLayout surveyDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (surveyDetailFooter == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // with a ClassCastException.
      return new SurveyQuestionFragmentBinding((ConstraintLayout) rootView, binding_headerBlock,
          listButton, nextButton, prevButton, questionList, surveyDetailFooter);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
