/*
 * Binds one mark_attendance_row layout, rooted at a ConstraintLayout, to typed fields for the root
 * and its four looked-up children. Both inflate overloads end in bind, which looks up the children
 * in a fixed order and throws at the first one that is absent. Each inflate call inflates a new
 * tree and returns a new binding for it.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class MarkAttendanceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape colorItem;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns it from the root and not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooText itemNameText;

  @NonNull
  public final MooImage itemSelectedImage;

  private MarkAttendanceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape colorItem, @NonNull ConstraintLayout constraint,
      @NonNull MooShape divider, @NonNull MooText itemNameText,
      @NonNull MooImage itemSelectedImage) {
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
  public static MarkAttendanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkAttendanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this row's root and not the parent. A given
    // parent still sets the row's layout parameters.
    View root = inflater.inflate(R.layout.mark_attendance_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkAttendanceRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color_item;
      MooShape colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

      // Cast from the root between the color_item and divider lookups. id still holds
      // R.id.color_item at this point, but a failed cast throws ClassCastException and never
      // reaches the missing-id path.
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

      // Reached only when color_item, divider, item_name_text and item_selected_image were all
      // found. The root is passed twice, as rootView and as constraint.
      return new MarkAttendanceRowBinding((ConstraintLayout) rootView, colorItem, constraint,
          divider, itemNameText, itemSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
