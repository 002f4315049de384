/*
 * Binds the banner_dashboard_widget layout to typed fields: inflate creates the view tree and
 * hands it to bind, which looks up each required child by id and builds the binding, and getRoot
 * returns the top view. The root itself must be a ConstraintLayout and is exposed twice, privately
 * as rootView and publicly as constraint.
 */
package com.melralor.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.banner.R;
import com.melralor.core.ui.components.widget.MooImage;

import eightbitlab.com.blurview.BlurView;

public final class BannerDashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage imageBackground;

  @NonNull
  public final MooImage mainImage;

  private BannerDashboardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout constraint,
      @NonNull MooImage imageBackground, @NonNull MooImage mainImage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.constraint = constraint;
    this.imageBackground = imageBackground;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent for layout params; attaching is done by
    // hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDashboardWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so constraint is the same object as rootView; a root of
      // another type fails here with a ClassCastException.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.image_background;
      MooImage imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      return new BannerDashboardWidgetBinding((ConstraintLayout) rootView, blurView, constraint,
          imageBackground, mainImage);
    }
    // Turns the numeric id left in id into its resource name, so that if only main_image is absent
    // the exception names the main_image entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
