/*
 * Holds typed references to the four views of the email_attachment_row layout, so callers reach
 * them as fields instead of looking them up by id. The static inflate methods build the view tree
 * from that layout, and bind wraps a tree that was already inflated from it. Both routes hand the
 * work to ViewDataBinding, which creates the concrete subclass that locates the views. The fields
 * are final and set once in the constructor, so they stay valid for as long as the binding is
 * kept.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

/**
 * Abstract so that a concrete subclass supplies the dirty-flag and rebind logic, while this type
 * only exposes the views.
 */
public abstract class EmailAttachmentRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText attachmentFileName;

  @NonNull
  public final MooImage downloadBtn;

  @NonNull
  public final RelativeLayout rlAttachFile;

  @NonNull
  public final MooShape seperator;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * fields and goes straight to ViewDataBinding.
   */
  protected EmailAttachmentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText attachmentFileName, MooImage downloadBtn, RelativeLayout rlAttachFile,
      MooShape seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentFileName = attachmentFileName;
    this.downloadBtn = downloadBtn;
    this.rlAttachFile = rlAttachFile;
    this.seperator = seperator;
  }

  @NonNull
  public static EmailAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<EmailAttachmentRowBinding>inflateInternal(inflater, R.layout.email_attachment_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmailAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent, so the inflated root gets no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<EmailAttachmentRowBinding>inflateInternal(inflater, R.layout.email_attachment_row, null, false, bindingComponent);
  }

  public static EmailAttachmentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailAttachmentRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the lookup which binding class to build, so the cast relies on view
    // having been inflated from email_attachment_row.
    return (EmailAttachmentRowBinding)bind(bindingComponent, view, R.layout.email_attachment_row);
  }
}
