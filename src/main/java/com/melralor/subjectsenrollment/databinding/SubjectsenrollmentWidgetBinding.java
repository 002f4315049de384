/*
 * Binds the widget layout: a ConstraintLayout root holding a Material card container, two image
 * views and a title text. Callers either inflate the layout or bind an existing view, and both
 * routes go through bind. bind returns a fully filled instance or throws on the first missing
 * view.
 */
package com.melralor.subjectsenrollment.databinding;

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
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage backgroundImage;

  /**
   * A MaterialCardView from the Material Components library, found by ID like the other children
   * and required just as strictly.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MooImage icon;

  @NonNull
  public final MooText title;

  private SubjectsenrollmentWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage backgroundImage, @NonNull MaterialCardView container,
      @NonNull MooImage icon, @NonNull MooText title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsenrollmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attachment waits for the flag check below.
    View root = inflater.inflate(R.layout.subjectsenrollment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from background_image through title; a break leaves id at the first ID not found.
    missingId: {
      id = R.id.background_image;
      MooImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.container;
      // A view with this ID but of another class would fail at the assignment's cast rather than
      // at the null check.
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      MooImage icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups passed; the root must be a ConstraintLayout or this cast throws.
      return new SubjectsenrollmentWidgetBinding((ConstraintLayout) rootView, backgroundImage,
          container, icon, title);
    }
    // getResourceName supplies a readable name for the failing ID, such as the title entry when
    // that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
