/*
 * Binds the document_filter_row_item layout, rooted in a ConstraintLayout, to a colour shape, a
 * name label, a selection image and a divider. inflate loads the layout and calls bind. bind
 * resolves each child by ID and throws naming the first one absent; otherwise it passes all
 * references to the private constructor.
 */
package com.melralor.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.documents.R;

public final class DocumentFilterRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape colorItem;

  /**
   * The root itself, cast in bind, so constraint and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooText itemNameText;

  @NonNull
  public final MooImage itemSelectedImage;

  private DocumentFilterRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape colorItem, @NonNull ConstraintLayout constraint, @NonNull MooShape divider,
      @NonNull MooText itemNameText, @NonNull MooImage itemSelectedImage) {
    this.rootView = rootView;
    this.colorItem = colorItem;
    this.constraint = constraint;
    this.divider = divider;
    this.itemNameText = itemNameText;
    this.itemSelectedImage = itemSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFilterRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFilterRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout params, and attachment follows
    // under attachToParent.
    View root = inflater.inflate(R.layout.document_filter_row_item, parent, false);
    // parent must not be null when this flag is true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFilterRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // color_item is searched before the root is cast, so its absence is reported even when the
      // root has the wrong type.
      id = R.id.color_item;
      MooShape colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

      // The cast sits between lookups. If color_item is missing, the missing-view exception naming
      // it comes first. Otherwise a root that is not a ConstraintLayout throws ClassCastException
      // before divider is searched.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.divider;
      MooShape divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      MooText itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_selected_image;
      MooImage itemSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedImage == null) {
        break missingId;
      }

      return new DocumentFilterRowItemBinding((ConstraintLayout) rootView, colorItem, constraint,
          divider, itemNameText, itemSelectedImage);
    }
    // Reached only through a break; id then names the first child not found, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
