/*
 * View binding for the event_dashboard_widget_withimage layout: sixteen view fields resolved from
 * a CardView root. inflate creates the tree and hands it to bind, which looks up fifteen children
 * by id one after another and takes eventWidget from the root itself. At the first lookup that
 * returns null, bind leaves its block with id still set and throws NullPointerException naming
 * that resource, so a successful bind guarantees every field is non-null.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class EventDashboardWidgetWithimageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooShape backgroundFrame;

  @NonNull
  public final LinearLayout categoryLayoutBg;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout dateLayoutBg;

  @NonNull
  public final MooText dateTextview;

  @NonNull
  public final MooText eventCategory;

  @NonNull
  public final MooShape eventCategoryView;

  /**
   * Same object as rootView; bind assigns the root to it instead of looking it up by id.
   */
  @NonNull
  public final CardView eventWidget;

  /**
   * Both guidelines are required like the other children, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooImage image;

  @NonNull
  public final MooImage locationImageview;

  @NonNull
  public final MooText locationTextview;

  @NonNull
  public final MooText monthTextview;

  @NonNull
  public final ConstraintLayout titleLocationOverlayBg;

  @NonNull
  public final MooText titleTextview;

  private EventDashboardWidgetWithimageBinding(@NonNull CardView rootView,
      @NonNull MooShape backgroundFrame, @NonNull LinearLayout categoryLayoutBg,
      @NonNull ConstraintLayout constraint, @NonNull LinearLayout dateLayoutBg,
      @NonNull MooText dateTextview, @NonNull MooText eventCategory,
      @NonNull MooShape eventCategoryView, @NonNull CardView eventWidget,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull MooImage image,
      @NonNull MooImage locationImageview, @NonNull MooText locationTextview,
      @NonNull MooText monthTextview, @NonNull ConstraintLayout titleLocationOverlayBg,
      @NonNull MooText titleTextview) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.categoryLayoutBg = categoryLayoutBg;
    this.constraint = constraint;
    this.dateLayoutBg = dateLayoutBg;
    this.dateTextview = dateTextview;
    this.eventCategory = eventCategory;
    this.eventCategoryView = eventCategoryView;
    this.eventWidget = eventWidget;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.image = image;
    this.locationImageview = locationImageview;
    this.locationTextview = locationTextview;
    this.monthTextview = monthTextview;
    this.titleLocationOverlayBg = titleLocationOverlayBg;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDashboardWidgetWithimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDashboardWidgetWithimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attach step below is separate and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.event_dashboard_widget_withimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDashboardWidgetWithimageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in declaration order, so when several views are missing only the first in
    // this order is reported.
    missingId: {
      id = R.id.background_frame;
      MooShape backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.category_layout_bg;
      LinearLayout categoryLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayoutBg == null) {
        break missingId;
      }

      id = R.id.constraint;
      // Found among the root's descendants by findChildViewById, so this is a separate view from
      // the CardView root.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.date_layout_bg;
      LinearLayout dateLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutBg == null) {
        break missingId;
      }

      id = R.id.date_textview;
      MooText dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.event_category;
      MooText eventCategory = ViewBindings.findChildViewById(rootView, id);
      if (eventCategory == null) {
        break missingId;
      }

      id = R.id.event_category_view;
      MooShape eventCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (eventCategoryView == null) {
        break missingId;
      }

      // No lookup and no change to id: the root cannot be missing, so this step never leads to the
      // throw.
      CardView eventWidget = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // image and locationImageview are both MooImage, so only their ids tell them apart; swapping
      // the ids in the layout would silently swap the fields.
      id = R.id.image;
      MooImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.title_location_overlay_bg;
      // If the view with this id were not a ConstraintLayout, the assignment would throw
      // ClassCastException rather than reach the missing-view exception.
      ConstraintLayout titleLocationOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationOverlayBg == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MooText titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast to CardView a second time
      // for rootView, so eventWidget and rootView share one object.
      return new EventDashboardWidgetWithimageBinding((CardView) rootView, backgroundFrame,
          categoryLayoutBg, constraint, dateLayoutBg, dateTextview, eventCategory,
          eventCategoryView, eventWidget, guideline, guideline2, image, locationImageview,
          locationTextview, monthTextview, titleLocationOverlayBg, titleTextview);
    }
    // id holds the resource of the failed lookup, which getResourceName turns into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
