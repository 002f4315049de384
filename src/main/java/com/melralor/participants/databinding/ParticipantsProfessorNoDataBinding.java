/*
 * Binds the participants_professor_no_data layout to typed fields for its background image,
 * constraint layout, guideline, title, subtitle and gotoList card. inflate creates the tree and
 * passes its root to bind. bind looks up five children by ID and throws, naming the first absent
 * one. gotoList is not looked up; it is the root itself.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

public final class ParticipantsProfessorNoDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Holds the same object as rootView, so getRoot and gotoList return one CardView.
   */
  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private ParticipantsProfessorNoDataBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage, @NonNull ConstraintLayout constraint,
      @NonNull CardView gotoList, @NonNull Guideline guideline, @NonNull MooText subtitle,
      @NonNull MooText title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.constraint = constraint;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsProfessorNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsProfessorNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the value returned is the inflated root, which bind needs.
    // The addView below does the attaching when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.participants_professor_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsProfessorNoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.background_image;
      MooImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // This cast has no null check and does not touch id, so a root of another class throws
      // ClassCastException here, before guideline, subtitle and title are searched.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ParticipantsProfessorNoDataBinding((CardView) rootView, backgroundImage,
          constraint, gotoList, guideline, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
