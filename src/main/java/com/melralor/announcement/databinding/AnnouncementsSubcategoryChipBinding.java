/*
 * Gives typed access to the single MooText of the announcements_subcategory_chip layout, plus
 * static helpers that inflate that layout or bind an existing view of it. The non-deprecated
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones. Those
 * pass this layout id to inflateInternal or bind, and a subclass supplies the text view through
 * the protected constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementsSubcategoryChipBinding extends ViewDataBinding {
  @NonNull
  public final MooText subcategoryText;

  /**
   * AnnouncementsSubcategoryChipBindingImpl passes 0 observed fields and the MooText that is the
   * layout's root.
   */
  protected AnnouncementsSubcategoryChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText subcategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subcategoryText = subcategoryText;
  }

  /**
   * With attachToParent false, the parent only provides layout parameters, and the caller adds the
   * chip to a container itself.
   */
  @NonNull
  public static AnnouncementsSubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsSubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementsSubcategoryChipBinding>inflateInternal(inflater, R.layout.announcements_subcategory_chip, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved until the chip is added
   * to a container.
   */
  @NonNull
  public static AnnouncementsSubcategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsSubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementsSubcategoryChipBinding>inflateInternal(inflater, R.layout.announcements_subcategory_chip, null, false, component);
  }

  /**
   * Wraps a view already inflated from announcements_subcategory_chip, using the default
   * component.
   */
  @NonNull
  public static AnnouncementsSubcategoryChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsSubcategoryChipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout id.
    return (AnnouncementsSubcategoryChipBinding)bind(component, view, R.layout.announcements_subcategory_chip);
  }
}
