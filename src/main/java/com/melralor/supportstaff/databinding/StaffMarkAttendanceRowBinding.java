/*
 * Gives typed access to one staff_mark_attendance_row layout: two MooShape views, a MooText and a
 * MooImage found by id, plus the ConstraintLayout root exposed again as constraint. inflate builds
 * the tree, and bind resolves the four ids in order, throwing on the first that is absent.
 * constraint needs no lookup, so its absence can never be reported.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffMarkAttendanceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape colorItem;

  /**
   * Same object as the root; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooText itemNameText;

  @NonNull
  public final MooImage itemSelectedImage;

  private StaffMarkAttendanceRowBinding(@NonNull ConstraintLayout rootView,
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
  public static StaffMarkAttendanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMarkAttendanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToRoot stays false so the call returns the row
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.staff_mark_attendance_row, parent, false);
    // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with color_item, divider, item_name_text and
   * item_selected_image beneath it; a wrong root type throws ClassCastException at the cast just
   * after color_item.
   */
  @NonNull
  public static StaffMarkAttendanceRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.color_item;
      MooShape colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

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

      return new StaffMarkAttendanceRowBinding((ConstraintLayout) rootView, colorItem, constraint,
          divider, itemNameText, itemSelectedImage);
    }
    // Reached only through break, with id naming the child that was null; for example, a row
    // lacking divider yields a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
