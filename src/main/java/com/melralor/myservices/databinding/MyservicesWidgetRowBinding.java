/*
 * Holds typed references to the views of the myservices_widget_row layout, a CardView root with a
 * ConstraintLayout, two MooText views and a MooImage. inflate builds the layout and passes its
 * root to bind. bind finds the four children by id and returns the holder only when all are
 * present; otherwise it throws and names the first missing id.
 */
package com.melralor.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.myservices.R;

public final class MyservicesWidgetRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * This MooText is the class from the core theme package, unlike the widget package class used
   * for MooImage. The view in the layout must be that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MooText separator;

  @NonNull
  public final MooImage serviceImg;

  @NonNull
  public final MooText serviceTitle;

  private MyservicesWidgetRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static MyservicesWidgetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyservicesWidgetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, only when attachToParent is true, added to parent. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.myservices_widget_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyservicesWidgetRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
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

      // service_title is the last required child. Reaching the constructor below means all four
      // lookups returned views.
      id = R.id.service_title;
      MooText serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      return new MyservicesWidgetRowBinding((CardView) rootView, cardView, constraint, separator,
          serviceImg, serviceTitle);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
