/*
 * Wraps the views of the myservices_list_item_bgimage layout in typed fields. inflate always
 * inflates unattached, adds the view to the parent only when asked, then passes the root to bind.
 * bind looks up each required child in a fixed order and throws NullPointerException naming the
 * first id it cannot find.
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

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.myservices.R;

/**
 * Typed references to the views of the myservices_list_item_bgimage layout: a service row drawn
 * over a background image (bgImage block type).
 */
public final class MyservicesListItemBgimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CardView serviceContainer;

  @NonNull
  public final MooImage servicesImage;

  @NonNull
  public final MooShape serviceCanvas;

  @NonNull
  public final MooText serviceTitle;

  @NonNull
  public final MooText serviceDescription;

  private MyservicesListItemBgimageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView serviceContainer, @NonNull MooImage servicesImage,
      @NonNull MooShape serviceCanvas, @NonNull MooText serviceTitle,
      @NonNull MooText serviceDescription) {
    this.rootView = rootView;
    // constraint is the root itself, not a looked-up child, so it needs no lookup in bind.
    this.constraint = rootView;
    this.serviceContainer = serviceContainer;
    this.servicesImage = servicesImage;
    this.serviceCanvas = serviceCanvas;
    this.serviceTitle = serviceTitle;
    this.serviceDescription = serviceDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyservicesListItemBgimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params while bind still receives the
    // item's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.myservices_list_item_bgimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyservicesListItemBgimageBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the code after the labelled block can name the missing view.
    int id;
    // A failed lookup breaks out of this block; only a complete set of views returns from inside
    // it.
    missingId: {
      id = R.id.service_container;
      // ViewBindings.findChildViewById searches the root's descendants and yields null when the id
      // is absent.
      CardView serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }
      id = R.id.services_image;
      MooImage servicesImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesImage == null) {
        break missingId;
      }
      id = R.id.service_canvas;
      MooShape serviceCanvas = ViewBindings.findChildViewById(rootView, id);
      if (serviceCanvas == null) {
        break missingId;
      }
      id = R.id.service_title;
      MooText serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }
      id = R.id.service_description;
      MooText serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new MyservicesListItemBgimageBinding((ConstraintLayout) rootView, serviceContainer,
          servicesImage, serviceCanvas, serviceTitle, serviceDescription);
    }
    // getResourceName gives the "package:type/entry" form, so a missing title shows as ending in
    // "id/service_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
