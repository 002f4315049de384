/*
 * Holds typed references to the views of the news_more_info_block layout and offers static
 * factories that inflate or bind that layout through AndroidX data binding. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins
 * call ViewDataBinding.inflateInternal or bind with R.layout.news_more_info_block.
 * NewsMoreInfoBlockBindingImpl finds each view and passes it to the protected constructor, which
 * only stores it in a final field. Beside the title and value views there are six Group fields,
 * one each for location, category, email, phone, published-by and gallery.
 */
package com.melralor.news.databinding;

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
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsMoreInfoBlockBinding extends ViewDataBinding {
  @NonNull
  public final MooShape categoryColorView;

  /**
   * A ConstraintLayout Group, not a container: changing its visibility applies to every view it
   * references in the layout.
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
   * Nothing here gives it an adapter or layout manager, so whoever uses the binding must set both
   * before any gallery item can show.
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
   * Nothing in this class adds chips, so it holds only what the layout declares until code
   * elsewhere fills it.
   */
  @NonNull
  public final ChipGroup subcategoryChipGroup;

  /**
   * Views arrive sorted by field name (categoryColorView first, subcategoryChipGroup last), not in
   * layout order, so a caller must pass them in exactly this order. _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected NewsMoreInfoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape categoryColorView, Group categoryGroup, MooText categoryTitle,
      MooText categoryValue, MooText contactEmailTitle, MooText contactEmailValue,
      MooText contactPhoneTitle, MooText contactPhoneValue, Group emailGroup, Group galleryGroup,
      RecyclerView galleryRecyclerView, MooText galleryTitle, MooText locationAddress,
      Group locationGroup, MooImage locationImage, MooText locationTitle, MooText locationValue,
      Group phoneGroup, MooText publishByTitle, MooText publishByValue, Group publishedbyGroup,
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

  /**
   * Preferred entry point. A non-null parent supplies the root's layout params, and attachToParent
   * true also adds the root to it.
   */
  @NonNull
  public static NewsMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<NewsMoreInfoBlockBinding>inflateInternal(inflater, R.layout.news_more_info_block, parent, attachToParent, component);
  }

  @NonNull
  public static NewsMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsMoreInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a container and is
    // returned detached.
    return ViewDataBinding.<NewsMoreInfoBlockBinding>inflateInternal(inflater, R.layout.news_more_info_block, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from news_more_info_block instead of inflating a new
   * one.
   */
  public static NewsMoreInfoBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsMoreInfoBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class data binding builds, and the result is cast back
    // to this type.
    return (NewsMoreInfoBlockBinding)bind(component, view, R.layout.news_more_info_block);
  }
}
