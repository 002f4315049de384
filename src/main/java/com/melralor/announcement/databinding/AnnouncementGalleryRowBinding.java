/*
 * Exposes the MooText count label and the MooImage of the announcement_gallery_row layout as typed
 * non-null fields, and offers static factories that inflate that layout or wrap an existing root
 * view. All four inflate overloads reach ViewDataBinding.inflateInternal with the same layout id,
 * and both bind overloads reach ViewDataBinding.bind, with the returned binding cast to this type.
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
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementGalleryRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText galleryCount;

  @NonNull
  public final MooImage galleryImage;

  /**
   * Only stores views that the subclass has already resolved, in parameter order: the count label
   * first, then the image.
   */
  protected AnnouncementGalleryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText galleryCount, MooImage galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryCount = galleryCount;
    this.galleryImage = galleryImage;
  }

  @NonNull
  public static AnnouncementGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, but root still supplies its layout
    // parameters; a RecyclerView adapter typically needs this form when it creates rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementGalleryRowBinding>inflateInternal(inflater, R.layout.announcement_gallery_row, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementGalleryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters on the row's root element are ignored by
    // LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementGalleryRowBinding>inflateInternal(inflater, R.layout.announcement_gallery_row, null, false, component);
  }

  public static AnnouncementGalleryRowBinding bind(@NonNull View view) {
    // The view should be the root of an inflated announcement_gallery_row, because the binding
    // found for it is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementGalleryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnouncementGalleryRowBinding)bind(component, view, R.layout.announcement_gallery_row);
  }
}
