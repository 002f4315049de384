/*
 * View-binding holder for the error-state layout: a LinearLayout root holding one required
 * MooImage, error_image. inflate creates the tree from the layout and always routes it through
 * bind. bind finds the image by id and wraps it with the root, or throws NullPointerException with
 * that id's resource name when the image is absent.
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

public final class CoreWidgetStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooImage errorImage;

  private CoreWidgetStateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MooImage errorImage) {
    this.rootView = rootView;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWidgetStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWidgetStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding the root to the parent is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_widget_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWidgetStateErrorBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.error_image;
      MooImage errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new CoreWidgetStateErrorBinding((LinearLayout) rootView, errorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
