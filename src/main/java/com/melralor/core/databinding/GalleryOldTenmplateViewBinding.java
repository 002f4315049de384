/*
 * Holds typed references to the views of the gallery_old_tenmplate_view layout and provides the
 * ways to inflate or attach a binding for it. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, both with that
 * layout id. The overloads without a component argument only add DataBindingUtil's default
 * component before delegating to the longer forms. The concrete subclass fills the six view fields
 * once, through the protected constructor.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;

public abstract class GalleryOldTenmplateViewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage backImage;

  @NonNull
  public final LinearLayout galleryBottom;

  @NonNull
  public final LinearLayout galleryHeader;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final MooText titleHeader;

  /**
   * Parameters follow alphabetical field order, not view slot order, so the subclass's casts must
   * match this order. The subclass passes 0 for _localFieldCount.
   */
  protected GalleryOldTenmplateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage backImage, LinearLayout galleryBottom, LinearLayout galleryHeader,
      RecyclerView galleryRecyclerView, ViewPager galleryViewPager, MooText titleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.galleryBottom = galleryBottom;
    this.galleryHeader = galleryHeader;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryViewPager = galleryViewPager;
    this.titleHeader = titleHeader;
  }

  /**
   * Delegates to the four-argument form with the default component. A non-null root supplies
   * layout params for the inflated root view, and with attachToRoot true the view is also added to
   * root.
   */
  @NonNull
  public static GalleryOldTenmplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryOldTenmplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed through the type
    // argument.
    return ViewDataBinding.<GalleryOldTenmplateViewBinding>inflateInternal(inflater, R.layout.gallery_old_tenmplate_view, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryOldTenmplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryOldTenmplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<GalleryOldTenmplateViewBinding>inflateInternal(inflater, R.layout.gallery_old_tenmplate_view, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static GalleryOldTenmplateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryOldTenmplateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a ViewDataBinding, which is cast here to this layout's type.
    return (GalleryOldTenmplateViewBinding)bind(component, view, R.layout.gallery_old_tenmplate_view);
  }
}
