/*
 * Provides final references to five named views of news_header_block: the MooText fields
 * announcementTitle, descriptionText and publishDateTime, and the MooImage fields mainImage and
 * options. Bindings come from inflating that layout or from binding an existing view. The
 * overloads without a component obtain DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.news_header_block to ViewDataBinding's inflateInternal
 * or bind. The protected constructor is where a subclass such as NewsHeaderBlockBindingImpl sets
 * the fields.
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

public abstract class NewsHeaderBlockBinding extends ViewDataBinding {
  @NonNull
  public final MooText announcementTitle;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooImage options;

  @NonNull
  public final MooText publishDateTime;

  /**
   * The order is announcementTitle, descriptionText, mainImage, options, publishDateTime. Three
   * MooText and two MooImage arguments share types, so a call with them out of order still
   * compiles but binds the wrong views.
   */
  protected NewsHeaderBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText announcementTitle, MooText descriptionText, MooImage mainImage, MooImage options,
      MooText publishDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementTitle = announcementTitle;
    this.descriptionText = descriptionText;
    this.mainImage = mainImage;
    this.options = options;
    this.publishDateTime = publishDateTime;
  }

  @NonNull
  public static NewsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the header joins root; otherwise root only sets
    // the layout parameters.
    return ViewDataBinding.<NewsHeaderBlockBinding>inflateInternal(inflater, R.layout.news_header_block, root, attachToRoot, component);
  }

  @NonNull
  public static NewsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved until the view is added
    // somewhere.
    return ViewDataBinding.<NewsHeaderBlockBinding>inflateInternal(inflater, R.layout.news_header_block, null, false, component);
  }

  @NonNull
  public static NewsHeaderBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_header_block.
    return (NewsHeaderBlockBinding)bind(component, view, R.layout.news_header_block);
  }
}
