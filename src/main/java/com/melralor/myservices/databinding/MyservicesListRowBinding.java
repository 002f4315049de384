/*
 * Holds typed references to the views of the myservices_list_row layout, whose root is a CardView.
 * The inflate overloads create the layout through a LayoutInflater and pass its root to bind. bind
 * looks up seven child views by id and builds the holder only when all of them are found;
 * otherwise it throws and names the first missing id. The view fields are final and set once in
 * the private constructor, so callers read them directly after inflate or bind returns.
 */
package com.melralor.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.myservices.R;

/**
 * getRoot returns the CardView root; every public field other than cardView is a descendant found
 * by id in bind.
 */
public final class MyservicesListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the root cast to CardView for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooText serviceTitle;

  @NonNull
  public final MooImage serviceTypeIcon;

  @NonNull
  public final LinearLayout serviceTypeLinearlayout;

  private MyservicesListRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText description,
      @NonNull Guideline guideline, @NonNull MooImage mainImage, @NonNull MooText serviceTitle,
      @NonNull MooImage serviceTypeIcon, @NonNull LinearLayout serviceTypeLinearlayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.description = description;
    this.guideline = guideline;
    this.mainImage = mainImage;
    this.serviceTitle = serviceTitle;
    this.serviceTypeIcon = serviceTypeIcon;
    this.serviceTypeLinearlayout = serviceTypeLinearlayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyservicesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyservicesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so a supplied parent only provides
    // layout params. When attachToParent is true the root is added by hand, which needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.myservices_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyservicesListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      // findChildViewById searches the root's descendants for the id. The result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.description;
      MooText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.service_title;
      MooText serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_type_icon;
      MooImage serviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.service_type_linearlayout;
      LinearLayout serviceTypeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLinearlayout == null) {
        break missingId;
      }

      return new MyservicesListRowBinding((CardView) rootView, cardView, constraint, description,
          guideline, mainImage, serviceTitle, serviceTypeIcon, serviceTypeLinearlayout);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
