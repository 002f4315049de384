/*
 * Typed access to the attachment block of a news item: a title text, a RecyclerView for the
 * attachments and a constraint Group over them. Every factory resolves news_attachment_block
 * through ViewDataBinding; the plain overloads only add DataBindingUtil's default component and
 * forward to the deprecated ones. A concrete subclass supplies the three views through the
 * protected constructor.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsAttachmentBlockBinding extends ViewDataBinding {
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final MooText attachmentTitle;

  /**
   * The three views are stored as passed and cannot be replaced afterwards.
   */
  protected NewsAttachmentBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group attachmentGroup, RecyclerView attachmentList, MooText attachmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentGroup = attachmentGroup;
    this.attachmentList = attachmentList;
    this.attachmentTitle = attachmentTitle;
  }

  @NonNull
  public static NewsAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the block to root; a non-null root also supplies the layout params.
    return ViewDataBinding.<NewsAttachmentBlockBinding>inflateInternal(inflater, R.layout.news_attachment_block, root, attachToRoot, component);
  }

  @NonNull
  public static NewsAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, no attaching.
    return ViewDataBinding.<NewsAttachmentBlockBinding>inflateInternal(inflater, R.layout.news_attachment_block, null, false, component);
  }

  @NonNull
  public static NewsAttachmentBlockBinding bind(@NonNull View view) {
    // Binds an existing block tree instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsAttachmentBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for news_attachment_block.
    return (NewsAttachmentBlockBinding)bind(component, view, R.layout.news_attachment_block);
  }
}
