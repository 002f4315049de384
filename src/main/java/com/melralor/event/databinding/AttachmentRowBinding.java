/*
 * View binding for the attachment_row layout: inflate builds the view tree, and bind gathers four
 * required children into a binding whose root is the ConstraintLayout. bind checks the children in
 * a fixed order and, at the first one it cannot find, throws NullPointerException naming that id,
 * so callers get either every field non-null or an exception.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class AttachmentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage downloadBtn;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final MooText fileName;

  @NonNull
  public final MooShape separator;

  private AttachmentRowBinding(@NonNull ConstraintLayout rootView, @NonNull MooImage downloadBtn,
      @NonNull LinearLayout downloadLayout, @NonNull MooText fileName,
      @NonNull MooShape separator) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadLayout = downloadLayout;
    this.fileName = fileName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view, so control
    // reaches the throw only when a child is missing.
    missingId: {
      id = R.id.download_btn;
      MooImage downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      MooText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose top view is not a ConstraintLayout would
      // throw ClassCastException here.
      return new AttachmentRowBinding((ConstraintLayout) rootView, downloadBtn, downloadLayout,
          fileName, separator);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
