/*
 * View-binding holder for the blocked-error layout. Its LinearLayoutCompat root holds an action
 * text, a MaterialCardView container, an image and a message text. inflate creates the tree and
 * passes it to bind, which looks up the four children in the order action, container, image,
 * message. The first absent child stops the search, and its resource name goes into the
 * NullPointerException. Unlike the other state layouts here, the image and text types come from
 * the widget package, not the theme package.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class CoreWidgetStateErrorBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MooText action;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MooImage image;

  @NonNull
  public final MooText message;

  private CoreWidgetStateErrorBlockedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MooText action, @NonNull MaterialCardView container, @NonNull MooImage image,
      @NonNull MooText message) {
    this.rootView = rootView;
    this.action = action;
    this.container = container;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWidgetStateErrorBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWidgetStateErrorBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.core_widget_state_error_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWidgetStateErrorBlockedBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so when the block is left it holds the id that failed.
    // For example, a layout missing both image and message reports image.
    missingId: {
      id = R.id.action;
      MooText action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      MooImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MooText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new CoreWidgetStateErrorBlockedBinding((LinearLayoutCompat) rootView, action,
          container, image, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
