/*
 * Exposes the twenty-two id-bearing views of the announcement_more_info_block layout as typed
 * non-null fields, so callers can fill them directly. There are twelve MooText labels, six
 * ConstraintLayout Groups, and one each of MooImage, MooShape, RecyclerView and ChipGroup. Static
 * factories either inflate the layout or wrap a root view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The binding they return is cast to this type, and its fields are
 * filled through the protected constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementMoreInfoBlockBinding extends ViewDataBinding {
  @NonNull
  public final MooShape categoryColorView;

  /**
   * A ConstraintLayout Group, like the other five Group fields: visibility set on it is applied to
   * every view it references in the layout, so a whole row of views can be shown or hidden with
   * one call.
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
   * A RecyclerView; it needs a LayoutManager and an adapter from the caller before it shows any
   * items.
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
   * A Material ChipGroup, a container for Chip children that callers can add or remove at run
   * time.
   */
  @NonNull
  public final ChipGroup subcategoryChipGroup;

  /**
   * Assigns the twenty-two views in declared parameter order; a caller passing them in another
   * order would store a view under the wrong field or fail its cast, since several parameters
   * share a type.
   */
  protected AnnouncementMoreInfoBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooShape categoryColorView, Group categoryGroup,
      MooText categoryTitle, MooText categoryValue, MooText contactEmailTitle,
      MooText contactEmailValue, MooText contactPhoneTitle, MooText contactPhoneValue,
      Group emailGroup, Group galleryGroup, RecyclerView galleryRecyclerView,
      MooText galleryTitle, MooText locationAddress, Group locationGroup,
      MooImage locationImage, MooText locationTitle, MooText locationValue, Group phoneGroup,
      MooText publishByTitle, MooText publishByValue, Group publishedbyGroup,
      ChipGroup subcategoryChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.subcategoryChipGroup = subcategoryChipGroup;
  }

  @NonNull
  public static AnnouncementMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the block is added to root; with false, root only supplies layout
    // parameters for the block's root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementMoreInfoBlockBinding>inflateInternal(inflater, R.layout.announcement_more_info_block, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout parameters declared on the block's root element
    // are ignored by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching, using the given component instead of the default one.
    return ViewDataBinding.<AnnouncementMoreInfoBlockBinding>inflateInternal(inflater, R.layout.announcement_more_info_block, null, false, component);
  }

  public static AnnouncementMoreInfoBlockBinding bind(@NonNull View view) {
    // The view should be the root of announcement_more_info_block, because the binding found for
    // it is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementMoreInfoBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the library lookup for this layout id and casts the result.
    return (AnnouncementMoreInfoBlockBinding)bind(component, view, R.layout.announcement_more_info_block);
  }
}
