/*
 * Holds typed references to the views of the email_list_row layout using plain view binding, with
 * no framework-side state or rebinding. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds eleven required children below the root by id,
 * treats the root itself as the SwipeRevealLayoutCustom, and builds the instance through the
 * private constructor. If a child is missing, bind throws a NullPointerException naming the
 * resource of the first missing id.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;
import com.melralor.email.templates.list.ui.SwipeRevealLayoutCustom;

public final class EmailListRowBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayoutCustom rootView;

  @NonNull
  public final MooImage attachmentImage;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final CardView deleteBg;

  @NonNull
  public final MooImage deleteImage;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooText emailDateTime;

  @NonNull
  public final MooImage emailStatus;

  @NonNull
  public final MooText emailSubject;

  @NonNull
  public final CardView foreground;

  @NonNull
  public final MooText senderName;

  @NonNull
  public final MooShape separator;

  /**
   * Refers to the same object as rootView, because the layout's root is the swipe layout itself.
   */
  @NonNull
  public final SwipeRevealLayoutCustom swipeReveal;

  private EmailListRowBinding(@NonNull SwipeRevealLayoutCustom rootView,
      @NonNull MooImage attachmentImage, @NonNull RelativeLayout background,
      @NonNull CardView deleteBg, @NonNull MooImage deleteImage, @NonNull MooText description,
      @NonNull MooText emailDateTime, @NonNull MooImage emailStatus, @NonNull MooText emailSubject,
      @NonNull CardView foreground, @NonNull MooText senderName, @NonNull MooShape separator,
      @NonNull SwipeRevealLayoutCustom swipeReveal) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.background = background;
    this.deleteBg = deleteBg;
    this.deleteImage = deleteImage;
    this.description = description;
    this.emailDateTime = emailDateTime;
    this.emailStatus = emailStatus;
    this.emailSubject = emailSubject;
    this.foreground = foreground;
    this.senderName = senderName;
    this.separator = separator;
    this.swipeReveal = swipeReveal;
  }

  @Override
  @NonNull
  public SwipeRevealLayoutCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and addView below does the attach. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.email_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.attachmentImage;
      // findChildViewById searches below rootView, so the root's own id is not matched by these
      // lookups.
      MooImage attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.deleteBg;
      CardView deleteBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBg == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      MooImage deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.description;
      MooText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailDateTime;
      MooText emailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (emailDateTime == null) {
        break missingId;
      }

      id = R.id.emailStatus;
      MooImage emailStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailStatus == null) {
        break missingId;
      }

      id = R.id.emailSubject;
      MooText emailSubject = ViewBindings.findChildViewById(rootView, id);
      if (emailSubject == null) {
        break missingId;
      }

      id = R.id.foreground;
      CardView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.senderName;
      MooText senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root needs no lookup because it is cast directly. A root of any other class fails here
      // with a ClassCastException.
      SwipeRevealLayoutCustom swipeReveal = (SwipeRevealLayoutCustom) rootView;

      // The same root object is passed twice, once as rootView behind getRoot and once as the
      // public swipeReveal field.
      return new EmailListRowBinding((SwipeRevealLayoutCustom) rootView, attachmentImage,
          background, deleteBg, deleteImage, description, emailDateTime, emailStatus, emailSubject,
          foreground, senderName, separator, swipeReveal);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding always has every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
