/*
 * View-binding holder for the retry-state layout: a LinearLayout root with one required MooImage,
 * retry_image. inflate creates the tree from the layout and sends it through bind. bind looks the
 * image up by id and pairs it with the root, or throws NullPointerException with the id's resource
 * name if the image is not found.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;

public final class CoreWidgetStateRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooImage retryImage;

  private CoreWidgetStateRetryBinding(@NonNull LinearLayout rootView,
      @NonNull MooImage retryImage) {
    this.rootView = rootView;
    this.retryImage = retryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWidgetStateRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWidgetStateRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding the root to the parent is a
    // separate step, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.core_widget_state_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWidgetStateRetryBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.retry_image;
      MooImage retryImage = ViewBindings.findChildViewById(rootView, id);
      if (retryImage == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException when the root is not a LinearLayout.
      return new CoreWidgetStateRetryBinding((LinearLayout) rootView, retryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
