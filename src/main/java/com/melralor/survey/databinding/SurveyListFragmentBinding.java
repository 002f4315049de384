/*
 * Wraps the survey_list_fragment layout, exposing two tab labels with their highlighter shapes, a
 * separator, two guidelines and a ViewPager under a ConstraintLayout root. inflate builds the view
 * tree and hands it to bind. bind looks up the eight children in a fixed order, stops at the first
 * one missing and reports it by resource name. The resulting object holds only these final
 * references, set once by the private constructor.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is required like every field here: if the layout lacks available_highlighter, bind throws
   * instead of leaving this null.
   */
  @NonNull
  public final MooShape availableHighlighter;

  @NonNull
  public final MooText availableTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final MooShape completedHighlighter;

  @NonNull
  public final MooText completedTab;

  /**
   * Guidelines are looked up like any other child, so they must carry ids in the layout even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline tabGuidelineEnd;

  @NonNull
  public final Guideline tabGuidelineStart;

  @NonNull
  public final MooShape tabSeparator;

  private SurveyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape availableHighlighter, @NonNull MooText availableTab,
      @NonNull ViewPager categoryViewpager, @NonNull MooShape completedHighlighter,
      @NonNull MooText completedTab, @NonNull Guideline tabGuidelineEnd,
      @NonNull Guideline tabGuidelineStart, @NonNull MooShape tabSeparator) {
    this.rootView = rootView;
    this.availableHighlighter = availableHighlighter;
    this.availableTab = availableTab;
    this.categoryViewpager = categoryViewpager;
    this.completedHighlighter = completedHighlighter;
    this.completedTab = completedTab;
    this.tabGuidelineEnd = tabGuidelineEnd;
    this.tabGuidelineStart = tabGuidelineStart;
    this.tabSeparator = tabSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers with no container and matches passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout's own root rather than the
    // parent, which bind needs for its root cast. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.survey_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Eight lookups follow in field-name order. If, say, both completed_tab and tab_separator
      // are missing, id still holds completed_tab when the block is left, so only that one is
      // named.
      id = R.id.available_highlighter;
      MooShape availableHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (availableHighlighter == null) {
        break missingId;
      }

      id = R.id.available_tab;
      MooText availableTab = ViewBindings.findChildViewById(rootView, id);
      if (availableTab == null) {
        break missingId;
      }

      id = R.id.category_viewpager;
      ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewpager == null) {
        break missingId;
      }

      id = R.id.completed_highlighter;
      MooShape completedHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (completedHighlighter == null) {
        break missingId;
      }

      id = R.id.completed_tab;
      MooText completedTab = ViewBindings.findChildViewById(rootView, id);
      if (completedTab == null) {
        break missingId;
      }

      id = R.id.tab_guideline_end;
      // tab_guideline_end is checked before tab_guideline_start because the order follows field
      // names, not layout position.
      Guideline tabGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (tabGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.tab_guideline_start;
      Guideline tabGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (tabGuidelineStart == null) {
        break missingId;
      }

      id = R.id.tab_separator;
      MooShape tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      // The root cast happens last, after every child was found.
      return new SurveyListFragmentBinding((ConstraintLayout) rootView, availableHighlighter,
          availableTab, categoryViewpager, completedHighlighter, completedTab, tabGuidelineEnd,
          tabGuidelineStart, tabSeparator);
    }
    // Turns the stored int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
