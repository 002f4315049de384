/*
 * Gives typed access to the views of the event_no_data layout, whose root is a CardView. The
 * inflate methods create that tree and pass it to bind. bind finds six child views by id, takes
 * the root itself as gotoList, and stops at the first missing id with an exception. The holder it
 * returns is immutable and belongs to that single tree.
 */
package com.melralor.event.databinding;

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

import com.melralor.core.implementations.theme.MooButton;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventNoDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final MooButton btnCreateEvent;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * Refers to the same CardView as rootView, because bind casts the root instead of searching for
   * an id.
   */
  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  private EventNoDataBinding(@NonNull CardView rootView, @NonNull MooImage backgroundImage1,
      @NonNull MooButton btnCreateEvent, @NonNull ConstraintLayout constraint1,
      @NonNull CardView gotoList, @NonNull Guideline guideline, @NonNull MooText subtitle1,
      @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.btnCreateEvent = btnCreateEvent;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached to
   * anything.
   */
  @NonNull
  public static EventNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.event_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the order background_image1, btn_create_event, constraint1, guideline,
   * subtitle1, title1. The first absent id is the one named in the exception. rootView must be a
   * CardView for the casts to succeed.
   */
  @NonNull
  public static EventNoDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.btn_create_event;
      MooButton btnCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      // No id check happens here, so a root of another type fails this cast with
      // ClassCastException as soon as the first three lookups have passed.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Gets the same root twice, once as rootView and once as gotoList.
      return new EventNoDataBinding((CardView) rootView, backgroundImage1, btnCreateEvent,
          constraint1, gotoList, guideline, subtitle1, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
