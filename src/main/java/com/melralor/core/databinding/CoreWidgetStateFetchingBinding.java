/*
 * View-binding holder for the fetching-state layout: a FrameLayout root with one required
 * MooImage, fetching_image. inflate builds the tree from the layout and passes it to bind. bind
 * searches for the image by id and wraps it together with the root. When the image is missing,
 * bind throws NullPointerException naming the id's resource name.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;

public final class CoreWidgetStateFetchingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooImage fetchingImage;

  private CoreWidgetStateFetchingBinding(@NonNull FrameLayout rootView,
      @NonNull MooImage fetchingImage) {
    this.rootView = rootView;
    this.fetchingImage = fetchingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWidgetStateFetchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWidgetStateFetchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here. The root is added to it afterwards
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.core_widget_state_fetching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWidgetStateFetchingBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.fetching_image;
      MooImage fetchingImage = ViewBindings.findChildViewById(rootView, id);
      if (fetchingImage == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new CoreWidgetStateFetchingBinding((FrameLayout) rootView, fetchingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
