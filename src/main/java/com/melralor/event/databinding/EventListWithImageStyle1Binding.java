/*
 * Gives typed access to the views of the event_list_with_image_style1 layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up fifteen child views by id,
 * stops at the first one that is absent, and otherwise hands them all to the private constructor.
 * Every field is final and set once, so each inflated tree needs its own binding object.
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

public final class EventListWithImageStyle1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooShape backgroundFrame;

  @NonNull
  public final MooImage bgImage;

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
   * Refers to the same object as rootView. bind fills it by casting the root, not by an id lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final CardView eventWidget;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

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

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private EventListWithImageStyle1Binding(@NonNull CardView rootView,
      @NonNull MooShape backgroundFrame, @NonNull MooImage bgImage,
      @NonNull LinearLayout categoryLayoutBg, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout dateLayoutBg, @NonNull MooText dateTextview,
      @NonNull MooText eventCategory, @NonNull MooShape eventCategoryView,
      @NonNull CardView eventWidget, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull MooImage locationImageview, @NonNull MooText locationTextview,
      @NonNull MooText monthTextview, @NonNull ConstraintLayout titleLocationOverlayBg,
      @NonNull MooText titleTextview) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.bgImage = bgImage;
    this.categoryLayoutBg = categoryLayoutBg;
    this.constraint = constraint;
    this.dateLayoutBg = dateLayoutBg;
    this.dateTextview = dateTextview;
    this.eventCategory = eventCategory;
    this.eventCategoryView = eventCategoryView;
    this.eventWidget = eventWidget;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.locationImageview = locationImageview;
    this.locationTextview = locationTextview;
    this.monthTextview = monthTextview;
    this.titleLocationOverlayBg = titleLocationOverlayBg;
    this.titleTextview = titleTextview;
  }

  /**
   * Returns the CardView that bind received. A caller that inflated with attachToParent false must
   * add this view to a container itself.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListWithImageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListWithImageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. False keeps
    // the root detached, and addView below does the attaching. When attachToParent is true, the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.event_list_with_image_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends freshly inflated views through the same id checks as callers that call bind directly.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order. When several ids are absent, the
   * exception names the one checked first; for example, if both bg_image and title_textview are
   * missing, bg_image is reported. rootView itself must be a CardView: once the first eight
   * lookups succeed, the cast below throws ClassCastException for any other type.
   */
  @NonNull
  public static EventListWithImageStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_frame;
      MooShape backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.bg_image;
      MooImage bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.category_layout_bg;
      LinearLayout categoryLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayoutBg == null) {
        break missingId;
      }

      id = R.id.constraint;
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

      // No lookup happens here, because the root itself serves as eventWidget, so this step cannot
      // break out of the block.
      CardView eventWidget = (CardView) rootView;

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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
      ConstraintLayout titleLocationOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationOverlayBg == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MooText titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root is cast again for the
      // rootView field, which leaves two references to one CardView.
      return new EventListWithImageStyle1Binding((CardView) rootView, backgroundFrame, bgImage,
          categoryLayoutBg, constraint, dateLayoutBg, dateTextview, eventCategory,
          eventCategoryView, eventWidget, guideline4, guideline5, locationImageview,
          locationTextview, monthTextview, titleLocationOverlayBg, titleTextview);
    }
    // Turns the numeric id into its resource name, e.g. "com.melralor.event:id/title_textview", so
    // the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, even though its cause is a layout that lacks
    // the expected id. Code that wants to catch it must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
