/*
 * Offers final references to the galleryCount MooText and the galleryImage MooImage of the
 * news_gallery_row layout. Bindings are built by inflating that layout or by attaching to an
 * inflated view. The overloads without a component take DataBindingUtil's default component and
 * defer to the deprecated overloads, which give R.layout.news_gallery_row to ViewDataBinding's
 * inflateInternal or bind. The fields are set only once, through the protected constructor.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsGalleryRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText galleryCount;

  @NonNull
  public final MooImage galleryImage;

  /**
   * galleryCount comes before galleryImage in the parameter list, and subclasses must supply them
   * in that order even though the layout table numbers them the other way round.
   */
  protected NewsGalleryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText galleryCount, MooImage galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryCount = galleryCount;
    this.galleryImage = galleryImage;
  }

  @NonNull
  public static NewsGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is present, the row is added to root; otherwise root only
    // informs the layout parameters.
    return ViewDataBinding.<NewsGalleryRowBinding>inflateInternal(inflater, R.layout.news_gallery_row, root, attachToRoot, component);
  }

  @NonNull
  public static NewsGalleryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes wait to be resolved until the row is
    // attached.
    return ViewDataBinding.<NewsGalleryRowBinding>inflateInternal(inflater, R.layout.news_gallery_row, null, false, component);
  }

  @NonNull
  public static NewsGalleryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsGalleryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from news_gallery_row.
    return (NewsGalleryRowBinding)bind(component, view, R.layout.news_gallery_row);
  }
}
