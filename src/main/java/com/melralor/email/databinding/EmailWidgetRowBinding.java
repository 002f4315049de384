/*
 * Binds the views of R.layout.email_widget_row, whose root is a CardView, to typed final fields,
 * and finds each child by id. The inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and pass the result to bind. bind checks eight ids one after another
 * inside a labeled block. The first null result leaves the block, and the id it holds is reported
 * as missing, so a binding is built only when all eight views exist.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

/**
 * A view binding class for the layout file R.layout.email_widget_row.
 */
public final class EmailWidgetRowBinding implements ViewBinding {
  /**
   * The card at the root of the row. getRoot returns it; no public field exposes it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage attachmentImage;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooText emailDateTime;

  @NonNull
  public final MooImage emailStatus;

  @NonNull
  public final MooText emailSubject;

  @NonNull
  public final MooText senderName;

  @NonNull
  public final MooShape separator;

  private EmailWidgetRowBinding(@NonNull CardView rootView, @NonNull MooImage attachmentImage,
      @NonNull ConstraintLayout constraint, @NonNull MooText description,
      @NonNull MooText emailDateTime, @NonNull MooImage emailStatus, @NonNull MooText emailSubject,
      @NonNull MooText senderName, @NonNull MooShape separator) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.constraint = constraint;
    this.description = description;
    this.emailDateTime = emailDateTime;
    this.emailStatus = emailStatus;
    this.emailSubject = emailSubject;
    this.senderName = senderName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailWidgetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the returned CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailWidgetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to parent with addView, so the root
    // returned and bound is the row card itself.
    View root = inflater.inflate(R.layout.email_widget_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailWidgetRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      // Only views below rootView are searched; a match on rootView itself is not considered.
      MooImage attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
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

      // emailStatus and attachmentImage are both MooImage, so swapping these two ids would still
      // pass the type checks.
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

      // Reached only when every lookup above returned a view; rootView is cast to CardView, which
      // throws ClassCastException if the row root is a different type.
      return new EmailWidgetRowBinding((CardView) rootView, attachmentImage, constraint,
          description, emailDateTime, emailStatus, emailSubject, senderName, separator);
    }
    // For example, if separator is the only missing view, all earlier checks pass, id equals
    // R.id.separator, and its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
