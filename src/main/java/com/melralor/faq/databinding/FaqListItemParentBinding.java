/*
 * Gives typed access to the views of the faq_list_item_parent layout, whose root is a CardView
 * containing, among others, a RecyclerView. Both inflate methods end in bind, which checks each
 * required child by id and throws an exception naming the first one that is absent. The cardView
 * field and the private root are the same object, so getRoot and cardView return one view.
 */
package com.melralor.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.faq.R;

public final class FaqListItemParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage arrowImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final MooText name;

  @NonNull
  public final MooShape separator;

  private FaqListItemParentBinding(@NonNull CardView rootView, @NonNull MooImage arrowImage,
      @NonNull CardView cardView, @NonNull RecyclerView childList,
      @NonNull ConstraintLayout headerContainer, @NonNull MooText name,
      @NonNull MooShape separator) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardView = cardView;
    this.childList = childList;
    this.headerContainer = headerContainer;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment is done separately so that bind gets
    // the card itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.faq_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the failing view's id for the message
    // below.
    missingId: {
      id = R.id.arrow_image;
      MooImage arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up and has no null check. A
      // root that is not a CardView throws ClassCastException here, before child_list is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.name;
      MooText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new FaqListItemParentBinding((CardView) rootView, arrowImage, cardView, childList,
          headerContainer, name, separator);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
