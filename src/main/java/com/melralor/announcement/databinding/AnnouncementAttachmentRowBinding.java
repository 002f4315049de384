/*
 * Gives typed access to the file name, download button, download layout and separator views of the
 * announcement_attachment_row layout. The binding comes either from inflating
 * R.layout.announcement_attachment_row or from binding an existing root view. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. AnnouncementAttachmentRowBindingImpl
 * fills the four fields through the protected constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementAttachmentRowBinding extends ViewDataBinding {
  @NonNull
  public final MooImage downloadBtn;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final MooText fileName;

  @NonNull
  public final MooShape separator;

  /**
   * Parameters arrive in name order rather than slot order. _localFieldCount sizes
   * ViewDataBinding's observed-field tracking.
   */
  protected AnnouncementAttachmentRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage downloadBtn, LinearLayout downloadLayout, MooText fileName,
      MooShape separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.downloadLayout = downloadLayout;
    this.fileName = fileName;
    this.separator = separator;
  }

  @NonNull
  public static AnnouncementAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementAttachmentRowBinding>inflateInternal(inflater, R.layout.announcement_attachment_row, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attachToRoot, so the row comes back without layout
   * parameters from any container. The three-argument overload, given the container as root, gets
   * them from LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static AnnouncementAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementAttachmentRowBinding>inflateInternal(inflater, R.layout.announcement_attachment_row, null, false, component);
  }

  public static AnnouncementAttachmentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires view to be the root of an announcement_attachment_row tree, and the returned binding
   * is cast to this type.
   */
  @Deprecated
  public static AnnouncementAttachmentRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnnouncementAttachmentRowBinding)bind(component, view, R.layout.announcement_attachment_row);
  }
}
