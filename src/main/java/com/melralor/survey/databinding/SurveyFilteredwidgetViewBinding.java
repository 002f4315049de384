/*
 * Binds the survey_filteredwidget_view layout: a ConstraintLayout root holding a MooShape, a
 * MooImage, a MaterialCardView and a MooText title. Callers either inflate, which builds the
 * layout and then calls bind, or call bind on a view they already have. bind finds the four
 * children once and stores them in final fields, so later access needs no lookups.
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

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyFilteredwidgetViewBinding implements ViewBinding {
  /**
   * This is always the view passed to bind, cast to ConstraintLayout. getRoot hands it back to the
   * caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape backgroundCanvas;

  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MooText title;

  private SurveyFilteredwidgetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape backgroundCanvas, @NonNull MooImage backgroundImage,
      @NonNull MaterialCardView container, @NonNull MooText title) {
    this.rootView = rootView;
    this.backgroundCanvas = backgroundCanvas;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFilteredwidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root layout params declared in the layout are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFilteredwidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because addView below does the
    // attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.survey_filteredwidget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFilteredwidgetViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field-name order, starting with background_canvas. findChildViewById
      // searches only below rootView, so a view that carries one of these ids on the root itself
      // is not found.
      id = R.id.background_canvas;
      MooShape backgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCanvas == null) {
        break missingId;
      }

      id = R.id.background_image;
      MooImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root cast can still throw if the
      // layout's top view is not a ConstraintLayout.
      return new SurveyFilteredwidgetViewBinding((ConstraintLayout) rootView, backgroundCanvas,
          backgroundImage, container, title);
    }
    // The name is resolved only here, not for each lookup, so the success path makes no resource
    // reads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
