/*
 * Exposes the single ZoomageView of the gallery_row_view layout and provides the ways to obtain a
 * binding for it. The inflating overloads lead to ViewDataBinding.inflateInternal with that layout
 * id, and the binding overloads lead to ViewDataBinding.bind. The forms without a component
 * argument supply DataBindingUtil's default one.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.melralor.core.R;

public abstract class GalleryRowViewBinding extends ViewDataBinding {
  @NonNull
  public final ZoomageView image;

  /**
   * Only subclasses construct this, passing in the image view they located along with the base
   * class arguments.
   */
  protected GalleryRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * A non-null root supplies layout params for the row even when it is not attached. With
   * attachToRoot true, the row is also added to root immediately.
   */
  @NonNull
  public static GalleryRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryRowViewBinding>inflateInternal(inflater, R.layout.gallery_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row view is returned detached and without parent-derived layout params.
    return ViewDataBinding.<GalleryRowViewBinding>inflateInternal(inflater, R.layout.gallery_row_view, null, false, component);
  }

  public static GalleryRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from gallery_row_view and casts the shared result to this
    // type.
    return (GalleryRowViewBinding)bind(component, view, R.layout.gallery_row_view);
  }
}
