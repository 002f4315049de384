/*
 * Binds the moo_bar_view layout, rooted at a ConstraintLayout, to typed fields for the root, a
 * Barrier, a Guideline, two TextViews and three containers. inflate hands the inflated root to
 * bind without attaching it through the inflater. bind resolves the children in a fixed order and
 * reports only the first missing id. The root is exposed both through getRoot and as
 * mainContainer.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;

public final class MooBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Guideline are ConstraintLayout helpers that draw nothing. They are still
   * looked up like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelBar;

  /**
   * The same object as rootView, because bind takes it from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView percent;

  @NonNull
  public final RelativeLayout percentContainer;

  @NonNull
  public final LinearLayout percentLayout;

  private MooBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier firstBarrier,
      @NonNull Guideline guideline, @NonNull TextView label, @NonNull LinearLayout labelBar,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView percent,
      @NonNull RelativeLayout percentContainer, @NonNull LinearLayout percentLayout) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.guideline = guideline;
    this.label = label;
    this.labelBar = labelBar;
    this.mainContainer = mainContainer;
    this.percent = percent;
    this.percentContainer = percentContainer;
    this.percentLayout = percentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MooBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MooBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, so bind always receives the bar's own root
    // view.
    View root = inflater.inflate(R.layout.moo_bar_view, parent, false);
    if (attachToParent) {
      // parent is used here with no check, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MooBarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which missing view gets reported: firstBarrier,
      // guideline, label, labelBar, then percent, percentContainer and percentLayout.
      id = R.id.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelBar;
      LinearLayout labelBar = ViewBindings.findChildViewById(rootView, id);
      if (labelBar == null) {
        break missingId;
      }

      // Cast from the root after labelBar and before percent. A missing firstBarrier, guideline,
      // label or labelBar is reported first. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the percent views are looked up.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      RelativeLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentContainer == null) {
        break missingId;
      }

      id = R.id.percentLayout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      return new MooBarViewBinding((ConstraintLayout) rootView, firstBarrier, guideline, label,
          labelBar, mainContainer, percent, percentContainer, percentLayout);
    }
    // If label is missing, id is R.id.label at the break and the message names label. This holds
    // even when percent, percentContainer or percentLayout are also gone, because their lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
