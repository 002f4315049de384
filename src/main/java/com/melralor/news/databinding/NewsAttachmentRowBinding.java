/*
 * Gives typed, final references to two named children of the news_attachment_row layout:
 * downloadBtn, a MooImage, and fileName, a MooText. Instances come from inflating that layout or
 * from attaching to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, which
 * pass R.layout.news_attachment_row to ViewDataBinding's inflateInternal or bind. A subclass such
 * as NewsAttachmentRowBindingImpl fills both fields through the protected constructor.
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

public abstract class NewsAttachmentRowBinding extends ViewDataBinding {
  @NonNull
  public final MooImage downloadBtn;

  @NonNull
  public final MooText fileName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass must pass the views in
   * parameter order, downloadBtn and then fileName.
   */
  protected NewsAttachmentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage downloadBtn, MooText fileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.fileName = fileName;
  }

  @NonNull
  public static NewsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new row is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<NewsAttachmentRowBinding>inflateInternal(inflater, R.layout.news_attachment_row, root, attachToRoot, component);
  }

  @NonNull
  public static NewsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout's root layout parameters unresolved until the caller adds
    // the view somewhere.
    return ViewDataBinding.<NewsAttachmentRowBinding>inflateInternal(inflater, R.layout.news_attachment_row, null, false, component);
  }

  @NonNull
  public static NewsAttachmentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsAttachmentRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsAttachmentRowBinding)bind(component, view, R.layout.news_attachment_row);
  }
}
