/*
 * Holds typed references to the notifications empty-list layout: a LinearLayout root, a MooImage
 * and a MooText. inflate passes the new root to bind. bind looks up the image and message by id
 * and throws with the resource name of the first one missing; otherwise it builds the binding.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooImage image;

  @NonNull
  public final MooText message;

  @NonNull
  public final LinearLayout notificationsListEmpty;

  private NotificationsListEmptyBinding(@NonNull LinearLayout rootView, @NonNull MooImage image,
      @NonNull MooText message, @NonNull LinearLayout notificationsListEmpty) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.notificationsListEmpty = notificationsListEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only image and message are searched, so id is always set before any break reaches the error
    // path.
    missingId: {
      id = R.id.image;
      MooImage image = (MooImage) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MooText message = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // notificationsListEmpty is taken from the root rather than looked up, because
      // findChildViewById searches only below the root; it and getRoot() therefore return the same
      // object, and this step cannot fail the missing-id check.
      LinearLayout notificationsListEmpty = (LinearLayout) rootView;

      return new NotificationsListEmptyBinding((LinearLayout) rootView, image, message,
          notificationsListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
