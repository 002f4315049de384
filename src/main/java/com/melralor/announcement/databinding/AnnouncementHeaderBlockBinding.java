/*
 * Exposes the eight id-bearing views of the announcement_header_block layout as typed non-null
 * fields: three MooText labels, three MooImage views, a BlurView and a ConstraintLayout Group.
 * Static factories inflate that layout or wrap an existing root view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in
 * ViewDataBinding.bind. The binding they return is cast to this type, and the fields are filled
 * through the protected constructor.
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

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

import eightbitlab.com.blurview.BlurView;

public abstract class AnnouncementHeaderBlockBinding extends ViewDataBinding {
  @NonNull
  public final MooText announcementTitle;

  /**
   * A BlurView from the eightbitlab blurview library.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooImage imageBackground;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references in the
   * layout.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooImage options;

  @NonNull
  public final MooText publishDateTime;

  /**
   * Stores the views it receives in the declared parameter order; the caller must supply them in
   * that order, which differs from the order of the layout's id table.
   */
  protected AnnouncementHeaderBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText announcementTitle, BlurView blurView, MooText descriptionText,
      MooImage imageBackground, Group imageGroup, MooImage mainImage, MooImage options,
      MooText publishDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementTitle = announcementTitle;
    this.blurView = blurView;
    this.descriptionText = descriptionText;
    this.imageBackground = imageBackground;
    this.imageGroup = imageGroup;
    this.mainImage = mainImage;
    this.options = options;
    this.publishDateTime = publishDateTime;
  }

  @NonNull
  public static AnnouncementHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementHeaderBlockBinding>inflateInternal(inflater, R.layout.announcement_header_block, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater ignores the layout parameters of the header's root
    // element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementHeaderBlockBinding>inflateInternal(inflater, R.layout.announcement_header_block, null, false, component);
  }

  public static AnnouncementHeaderBlockBinding bind(@NonNull View view) {
    // The view should be the root of announcement_header_block, because the binding found for it
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementHeaderBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnouncementHeaderBlockBinding)bind(component, view, R.layout.announcement_header_block);
  }
}
