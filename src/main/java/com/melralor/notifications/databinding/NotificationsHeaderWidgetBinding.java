/*
 * Holds typed references to the views of the notifications header widget layout: a FrameLayout
 * root, a MooImage and a MooText. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds each child by id and throws when one is missing, so a returned instance
 * always has all three references set.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsHeaderWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooImage headerImage;

  @NonNull
  public final MooText headerUnseen;

  private NotificationsHeaderWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull MooImage headerImage, @NonNull MooText headerUnseen) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerUnseen = headerUnseen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsHeaderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsHeaderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the root's layout params come
    // from parent when one is given, yet the method still returns the inflated view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notifications_header_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsHeaderWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view; for example, a missing
    // header_unseen leaves id at R.id.header_unseen for the message below.
    missingId: {
      id = R.id.header_image;
      MooImage headerImage = (MooImage) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_unseen;
      MooText headerUnseen = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (headerUnseen == null) {
        break missingId;
      }

      return new NotificationsHeaderWidgetBinding((FrameLayout) rootView, headerImage,
          headerUnseen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
