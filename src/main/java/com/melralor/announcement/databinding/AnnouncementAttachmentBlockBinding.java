/*
 * Gives typed access to the group, list and title views of the announcement_attachment_block
 * layout. It creates the binding either by inflating R.layout.announcement_attachment_block or by
 * wrapping an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. AnnouncementAttachmentBlockBindingImpl
 * passes the resolved views in through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementAttachmentBlockBinding extends ViewDataBinding {
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final MooText attachmentTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking, and the
   * three views are stored as given.
   */
  protected AnnouncementAttachmentBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group attachmentGroup, RecyclerView attachmentList,
      MooText attachmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentGroup = attachmentGroup;
    this.attachmentList = attachmentList;
    this.attachmentTitle = attachmentTitle;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
   * parameters for the new tree. With attachToRoot true, the tree is also added to root.
   */
  @NonNull
  public static AnnouncementAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementAttachmentBlockBinding>inflateInternal(inflater, R.layout.announcement_attachment_block, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementAttachmentBlockBinding>inflateInternal(inflater, R.layout.announcement_attachment_block, null, false, component);
  }

  public static AnnouncementAttachmentBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which looks up the binding by layout id, so view
   * must come from this layout.
   */
  @Deprecated
  public static AnnouncementAttachmentBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnnouncementAttachmentBlockBinding)bind(component, view, R.layout.announcement_attachment_block);
  }
}
