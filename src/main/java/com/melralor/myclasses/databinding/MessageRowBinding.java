/*
 * Holds typed references to the views of the message_row layout, whose root ConstraintLayout is
 * exposed both through getRoot and as mainConstraint. Both inflate methods pass the new root to
 * bind, which resolves the four child views by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.melralor.myclasses.databinding;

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
import com.melralor.myclasses.R;

public final class MessageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final MooText moreDetail;

  @NonNull
  public final MooImage statusIcon;

  @NonNull
  public final MooText time;

  /**
   * Only bind calls this, after it has confirmed that every view is present.
   */
  private MessageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout mainConstraint,
      @NonNull MooText moreDetail, @NonNull MooImage statusIcon, @NonNull MooText time) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.mainConstraint = mainConstraint;
    this.moreDetail = moreDetail;
    this.statusIcon = statusIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own root, which bind needs, while a
    // supplied parent still provides layout params. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // A break leaves id holding the ID of the first child that was not found. The exception below
    // uses that ID.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // The root is not a lookup, so it can never cause the missing-view path. The cast throws
      // ClassCastException if the layout root is some other view type.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.more_detail;
      MooText moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.status_icon;
      MooImage statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.time;
      MooText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new MessageRowBinding((ConstraintLayout) rootView, constraint, mainConstraint,
          moreDetail, statusIcon, time);
    }
    // Example: in a layout that lacks status_icon, constraint and more_detail are found, id holds
    // R.id.status_icon, and the message ends with that ID's resource name in the form
    // package:id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
