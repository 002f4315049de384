/*
 * Binds event_header_block_style1, a ConstraintLayout root with texts for the announcement title,
 * description, dates, times, publish time and subscribe label. It also holds a description web
 * view, several images, a BlurView and a Group for the meet views. The inflate overloads create
 * the tree, and bind looks up all fifteen children by id, failing on the first absent one. Every
 * child is required, including the web view and the Group, so a layout lacking either cannot be
 * bound by this class.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.event.R;

import eightbitlab.com.blurview.BlurView;

public final class EventHeaderBlockStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText announcementTitle;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A plain text and a web view are both kept for the description, and bind fails if either one is
   * missing from the layout.
   */
  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooWebView descriptionWebview;

  @NonNull
  public final MooText eventStartEndDate;

  @NonNull
  public final MooText eventStartEndTime;

  @NonNull
  public final MooImage imageBackground;

  @NonNull
  public final MooImage mainImage;

  /**
   * A ConstraintLayout helper rather than a container, but still a View with an id, so the same
   * child lookup finds it.
   */
  @NonNull
  public final Group meetGroup;

  @NonNull
  public final MooImage meetImage;

  @NonNull
  public final MooText meetValue;

  @NonNull
  public final MooImage options;

  @NonNull
  public final MooText publishDateTime;

  @NonNull
  public final MooText subscribeText;

  /**
   * Arguments follow bind's lookup order, and each one has been checked for null before this runs.
   */
  private EventHeaderBlockStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MooText announcementTitle, @NonNull BlurView blurView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MooText descriptionText,
      @NonNull MooWebView descriptionWebview, @NonNull MooText eventStartEndDate,
      @NonNull MooText eventStartEndTime, @NonNull MooImage imageBackground,
      @NonNull MooImage mainImage, @NonNull Group meetGroup, @NonNull MooImage meetImage,
      @NonNull MooText meetValue, @NonNull MooImage options, @NonNull MooText publishDateTime,
      @NonNull MooText subscribeText) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
    this.blurView = blurView;
    this.constraintLayout = constraintLayout;
    this.descriptionText = descriptionText;
    this.descriptionWebview = descriptionWebview;
    this.eventStartEndDate = eventStartEndDate;
    this.eventStartEndTime = eventStartEndTime;
    this.imageBackground = imageBackground;
    this.mainImage = mainImage;
    this.meetGroup = meetGroup;
    this.meetImage = meetImage;
    this.meetValue = meetValue;
    this.options = options;
    this.publishDateTime = publishDateTime;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderBlockStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderBlockStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.event_header_block_style1, parent, false);
    // Parent must be non-null here, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderBlockStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in field order; id always holds the latest one, so a break reports
    // exactly the view that failed.
    missingId: {
      id = R.id.announcement_title;
      MooText announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_webview;
      MooWebView descriptionWebview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebview == null) {
        break missingId;
      }

      id = R.id.event_start_end_date;
      MooText eventStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (eventStartEndDate == null) {
        break missingId;
      }

      id = R.id.event_start_end_time;
      MooText eventStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (eventStartEndTime == null) {
        break missingId;
      }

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

      // If meet_group is absent, the nine views checked before it have already been found and are
      // discarded, and the message names meet_group.
      id = R.id.meet_group;
      Group meetGroup = ViewBindings.findChildViewById(rootView, id);
      if (meetGroup == null) {
        break missingId;
      }

      id = R.id.meet_image;
      MooImage meetImage = ViewBindings.findChildViewById(rootView, id);
      if (meetImage == null) {
        break missingId;
      }

      id = R.id.meet_value;
      MooText meetValue = ViewBindings.findChildViewById(rootView, id);
      if (meetValue == null) {
        break missingId;
      }

      id = R.id.options;
      MooImage options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.publish_date_time;
      MooText publishDateTime = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTime == null) {
        break missingId;
      }

      id = R.id.subscribe_text;
      MooText subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast, not looked up, and the
      // cast throws if the layout root is not a ConstraintLayout.
      return new EventHeaderBlockStyle1Binding((ConstraintLayout) rootView, announcementTitle,
          blurView, constraintLayout, descriptionText, descriptionWebview, eventStartEndDate,
          eventStartEndTime, imageBackground, mainImage, meetGroup, meetImage, meetValue, options,
          publishDateTime, subscribeText);
    }
    // Converts the failing id into its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
