/*
 * Binds event_gallery_row, a ConstraintLayout root with a count text and an image. bind requires
 * both by id, checking gallery_count first, and throws a NullPointerException naming the first one
 * missing. The inflate overloads create a fresh tree and pass it to bind.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventGalleryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText galleryCount;

  @NonNull
  public final MooImage galleryImage;

  private EventGalleryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText galleryCount, @NonNull MooImage galleryImage) {
    this.rootView = rootView;
    this.galleryCount = galleryCount;
    this.galleryImage = galleryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGalleryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating unattached returns the row's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.event_gallery_row, parent, false);
    // Parent must be non-null when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGalleryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are absent, only gallery_count is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.gallery_count;
      MooText galleryCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      MooImage galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      // Both children were found, so the binding is built with the root cast to its layout type.
      return new EventGalleryRowBinding((ConstraintLayout) rootView, galleryCount, galleryImage);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
