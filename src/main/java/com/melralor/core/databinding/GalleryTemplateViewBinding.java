/*
 * Gives typed access to the views of the gallery_template_view layout, including its root
 * ConstraintLayout as layout_2, along with the factory methods that inflate or attach to it. All
 * paths reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * short overloads only add DataBindingUtil's default component.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooText;

public abstract class GalleryTemplateViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout galleryBottom;

  @NonNull
  public final LinearLayout galleryHeader;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ViewPager galleryViewPager;

  /**
   * Filled by the subclass from slot 0 of the mapped bindings, which holds the layout's root view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MooText titleHeader;

  /**
   * Stores the six views in alphabetical field order. The subclass's casts must follow this
   * parameter order, not the slot numbers.
   */
  protected GalleryTemplateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout galleryBottom, LinearLayout galleryHeader, RecyclerView galleryRecyclerView,
      ViewPager galleryViewPager, ConstraintLayout layout_2, MooText titleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryBottom = galleryBottom;
    this.galleryHeader = galleryHeader;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryViewPager = galleryViewPager;
    this.layout_2 = layout_2;
    this.titleHeader = titleHeader;
  }

  /**
   * Delegates with the default component. A non-null root supplies layout params, and with
   * attachToRoot true it also becomes the parent.
   */
  @NonNull
  public static GalleryTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gallery_template_view by id and returns the binding, typed by the
    // type argument.
    return ViewDataBinding.<GalleryTemplateViewBinding>inflateInternal(inflater, R.layout.gallery_template_view, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<GalleryTemplateViewBinding>inflateInternal(inflater, R.layout.gallery_template_view, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static GalleryTemplateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryTemplateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared ViewDataBinding result to this layout's binding type.
    return (GalleryTemplateViewBinding)bind(component, view, R.layout.gallery_template_view);
  }
}
