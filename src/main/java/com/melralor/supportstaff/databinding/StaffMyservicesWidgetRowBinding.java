/*
 * Binds a compact service row: a CardView root with a ConstraintLayout, a separator text, a
 * service image and a title. Each inflate overload ends in bind, which takes the card by cast and
 * then looks up the four remaining views by id. bind builds the holder if all are found, and
 * otherwise throws a NullPointerException named after the first missing id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffMyservicesWidgetRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as MooText, so the view with this id must be a MooText or a subclass, or the assignment
   * from the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MooText separator;

  @NonNull
  public final MooImage serviceImg;

  @NonNull
  public final MooText serviceTitle;

  private StaffMyservicesWidgetRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText separator,
      @NonNull MooImage serviceImg, @NonNull MooText serviceTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.separator = separator;
    this.serviceImg = serviceImg;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMyservicesWidgetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attach is false lets the inflater read its layout params for the
   * root; adding happens below only when attachToParent is true.
   */
  @NonNull
  public static StaffMyservicesWidgetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_myservices_widget_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyservicesWidgetRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.separator;
      MooText separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.service_img;
      MooImage serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.service_title;
      MooText serviceTitle = ViewBindings.findChildViewById(rootView, id);
      // Returning from inside the labelled block skips the throw below; leaving the block is
      // possible only through break.
      if (serviceTitle == null) {
        break missingId;
      }

      return new StaffMyservicesWidgetRowBinding((CardView) rootView, cardView, constraint,
          separator, serviceImg, serviceTitle);
    }
    // For example, a layout without separator breaks at the second lookup, so the message names
    // separator, not service_img or service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
