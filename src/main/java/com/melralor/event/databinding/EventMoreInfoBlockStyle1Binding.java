/*
 * Gives typed access to the twenty-two child views of the event_more_info_block_style1 layout,
 * whose root is a ConstraintLayout. The children are MooText titles and values, ConstraintLayout
 * Group helpers, a RecyclerView, a ChipGroup, a MooImage and a MooShape. Either inflate method
 * leads into bind. bind finds every child by id in one fixed sequence, throws on the first one
 * that is absent, and otherwise builds an immutable holder through the private constructor.
 * Setting visibility on one of the Group fields applies it to the views that Group references in
 * the layout.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventMoreInfoBlockStyle1Binding implements ViewBinding {
  /**
   * Private, and reachable through getRoot typed as ConstraintLayout. bind casts the passed view
   * to that type, so the layout root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape categoryColorView;

  /**
   * This and the other Group fields are ConstraintLayout helpers. Showing or hiding one changes
   * every view it references in the XML, not only itself.
   */
  @NonNull
  public final Group categoryGroup;

  @NonNull
  public final MooText categoryTitle;

  @NonNull
  public final MooText categoryValue;

  @NonNull
  public final MooText contactEmailTitle;

  @NonNull
  public final MooText contactEmailValue;

  @NonNull
  public final MooText contactPhoneTitle;

  @NonNull
  public final MooText contactPhoneValue;

  @NonNull
  public final Group emailGroup;

  @NonNull
  public final Group galleryGroup;

  /**
   * Only the view is supplied here. This class sets no adapter and no layout manager, so the
   * caller must attach both before items appear.
   */
  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final MooText galleryTitle;

  @NonNull
  public final MooText locationAddress;

  @NonNull
  public final Group locationGroup;

  @NonNull
  public final MooImage locationImage;

  @NonNull
  public final MooText locationTitle;

  @NonNull
  public final MooText locationValue;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final MooText publishByTitle;

  @NonNull
  public final MooText publishByValue;

  @NonNull
  public final Group publishedbyGroup;

  /**
   * Typed as ChipGroup, so chips are added to it as child views rather than through an adapter.
   */
  @NonNull
  public final ChipGroup subcategoryRecyclerview;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private EventMoreInfoBlockStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape categoryColorView, @NonNull Group categoryGroup,
      @NonNull MooText categoryTitle, @NonNull MooText categoryValue,
      @NonNull MooText contactEmailTitle, @NonNull MooText contactEmailValue,
      @NonNull MooText contactPhoneTitle, @NonNull MooText contactPhoneValue,
      @NonNull Group emailGroup, @NonNull Group galleryGroup,
      @NonNull RecyclerView galleryRecyclerView, @NonNull MooText galleryTitle,
      @NonNull MooText locationAddress, @NonNull Group locationGroup,
      @NonNull MooImage locationImage, @NonNull MooText locationTitle,
      @NonNull MooText locationValue, @NonNull Group phoneGroup, @NonNull MooText publishByTitle,
      @NonNull MooText publishByValue, @NonNull Group publishedbyGroup,
      @NonNull ChipGroup subcategoryRecyclerview) {
    this.rootView = rootView;
    this.categoryColorView = categoryColorView;
    this.categoryGroup = categoryGroup;
    this.categoryTitle = categoryTitle;
    this.categoryValue = categoryValue;
    this.contactEmailTitle = contactEmailTitle;
    this.contactEmailValue = contactEmailValue;
    this.contactPhoneTitle = contactPhoneTitle;
    this.contactPhoneValue = contactPhoneValue;
    this.emailGroup = emailGroup;
    this.galleryGroup = galleryGroup;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryTitle = galleryTitle;
    this.locationAddress = locationAddress;
    this.locationGroup = locationGroup;
    this.locationImage = locationImage;
    this.locationTitle = locationTitle;
    this.locationValue = locationValue;
    this.phoneGroup = phoneGroup;
    this.publishByTitle = publishByTitle;
    this.publishByValue = publishByValue;
    this.publishedbyGroup = publishedbyGroup;
    this.subcategoryRecyclerview = subcategoryRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree that has no parent layout params. The caller places getRoot into a
   * container afterwards.
   */
  @NonNull
  public static EventMoreInfoBlockStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMoreInfoBlockStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when one is given, only shapes the root's layout params. Attaching is left to
    // the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.event_more_info_block_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree passes through the same checks as a tree handed straight to bind.
    return bind(root);
  }

  /**
   * Checks the ids in the order listed, starting with category_color_view and ending with
   * subcategory_recyclerview. With several ids absent, the first in that order is reported.
   * Because the search runs beneath rootView, a root that carries one of these ids itself does not
   * satisfy the lookup.
   */
  @NonNull
  public static EventMoreInfoBlockStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label lives in Java's separate label namespace, so the String local named missingId
    // after the block does not clash with it.
    missingId: {
      id = R.id.category_color_view;
      MooShape categoryColorView = ViewBindings.findChildViewById(rootView, id);
      if (categoryColorView == null) {
        break missingId;
      }

      id = R.id.category_group;
      Group categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.category_title;
      MooText categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_value;
      MooText categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.contact_email_title;
      MooText contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = R.id.contact_email_value;
      MooText contactEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailValue == null) {
        break missingId;
      }

      id = R.id.contact_phone_title;
      MooText contactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.contact_phone_value;
      MooText contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneValue == null) {
        break missingId;
      }

      id = R.id.email_group;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.gallery_group;
      Group galleryGroup = ViewBindings.findChildViewById(rootView, id);
      if (galleryGroup == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      MooText galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.location_address;
      MooText locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_group;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.location_image;
      MooImage locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.location_title;
      MooText locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.location_value;
      MooText locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.publish_by_title;
      MooText publishByTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishByTitle == null) {
        break missingId;
      }

      id = R.id.publish_by_value;
      MooText publishByValue = ViewBindings.findChildViewById(rootView, id);
      if (publishByValue == null) {
        break missingId;
      }

      id = R.id.publishedby_group;
      Group publishedbyGroup = ViewBindings.findChildViewById(rootView, id);
      if (publishedbyGroup == null) {
        break missingId;
      }

      // Last of the twenty-two lookups. Passing this check means every required view was found.
      id = R.id.subcategory_recyclerview;
      ChipGroup subcategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryRecyclerview == null) {
        break missingId;
      }

      // The only normal exit. rootView is cast here, so a root of another type throws
      // ClassCastException at this point rather than a missing-view error.
      return new EventMoreInfoBlockStyle1Binding((ConstraintLayout) rootView, categoryColorView,
          categoryGroup, categoryTitle, categoryValue, contactEmailTitle, contactEmailValue,
          contactPhoneTitle, contactPhoneValue, emailGroup, galleryGroup, galleryRecyclerView,
          galleryTitle, locationAddress, locationGroup, locationImage, locationTitle, locationValue,
          phoneGroup, publishByTitle, publishByValue, publishedbyGroup, subcategoryRecyclerview);
    }
    // Resolves the failing id to its resource name, e.g. "com.melralor.event:id/phone_group", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so it shows which id from this layout was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
