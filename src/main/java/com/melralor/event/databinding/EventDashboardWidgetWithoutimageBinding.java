/*
 * Holds typed references to the views of the event_dashboard_widget_withoutimage layout. The
 * layout's root is a CardView containing a background frame, a category shape and text, date,
 * month, location and title texts, two nested constraint layouts and a guideline. Either inflate
 * overload creates the view tree and passes it to bind, which looks up each required child by id
 * and builds the binding only when all of them are present. Callers that already have a view call
 * bind directly. The fields are final, so they stay fixed to the views found at bind time.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventDashboardWidgetWithoutimageBinding implements ViewBinding {
  /**
   * Root of the bound tree; every lookup in bind searches beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout backgroundFrame;

  /**
   * Not found by lookup: bind fills it by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooShape categoryImageview;

  @NonNull
  public final MooText categoryTextview;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final MooText dateTextview;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooImage locationImageview;

  @NonNull
  public final MooText locationTextview;

  @NonNull
  public final MooText monthTextview;

  @NonNull
  public final MooText titleTextview;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private EventDashboardWidgetWithoutimageBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout backgroundFrame, @NonNull CardView cardView,
      @NonNull MooShape categoryImageview, @NonNull MooText categoryTextview,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull MooText dateTextview, @NonNull Guideline guideline3,
      @NonNull MooImage locationImageview, @NonNull MooText locationTextview,
      @NonNull MooText monthTextview, @NonNull MooText titleTextview) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.cardView = cardView;
    this.categoryImageview = categoryImageview;
    this.categoryTextview = categoryTextview;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.dateTextview = dateTextview;
    this.guideline3 = guideline3;
    this.locationImageview = locationImageview;
    this.locationTextview = locationTextview;
    this.monthTextview = monthTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDashboardWidgetWithoutimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDashboardWidgetWithoutimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passes false even when attaching: with true, LayoutInflater would return the parent rather
    // than the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.event_dashboard_widget_withoutimage, parent, false);
    // Parent must be non-null when attachToRoot is true, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDashboardWidgetWithoutimageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a missing view breaks out with id still holding the lookup that failed, and
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.background_frame;
      ConstraintLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      // The card is the root itself, and the child lookup does not match the root, so it is taken
      // by cast; a root of another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.category_imageview;
      MooShape categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      id = R.id.category_textview;
      MooText categoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextview == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.date_textview;
      MooText dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      MooImage locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.location_textview;
      MooText locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.month_textview;
      MooText monthTextview = ViewBindings.findChildViewById(rootView, id);
      if (monthTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MooText titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new EventDashboardWidgetWithoutimageBinding((CardView) rootView, backgroundFrame,
          cardView, categoryImageview, categoryTextview, constraintLayout2, constraintLayout3,
          dateTextview, guideline3, locationImageview, locationTextview, monthTextview,
          titleTextview);
    }
    // Example: if date_textview is absent, the five checks before it pass, id holds
    // R.id.date_textview, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception rather than as a null field, so no public field is
    // null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
