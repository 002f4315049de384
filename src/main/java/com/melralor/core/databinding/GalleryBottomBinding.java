/*
 * Exposes the gallery thumbnail's one image view and the static entry points that create a binding
 * for the gallery_bottom layout. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart, which hands the layout id to inflateInternal;
 * bind does the same for a view already inflated. GalleryBottomBindingImpl calls the protected
 * constructor with the views it mapped.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;

/**
 * Binding for one thumbnail of the bottom gallery strip.
 */
public abstract class GalleryBottomBinding extends ViewDataBinding {
  @NonNull
  public final MooImage galleryImage;

  protected GalleryBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
  }

  @NonNull
  public static GalleryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When the view is not attached, parent still supplies its layout params, as with
    // LayoutInflater.
    return ViewDataBinding.<GalleryBottomBinding>inflateInternal(inflater, R.layout.gallery_bottom, parent, attachToParent, component);
  }

  @NonNull
  public static GalleryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return ViewDataBinding.<GalleryBottomBinding>inflateInternal(inflater, R.layout.gallery_bottom, null, false, component);
  }

  public static GalleryBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from gallery_bottom.
    return (GalleryBottomBinding)bind(component, view, R.layout.gallery_bottom);
  }
}
