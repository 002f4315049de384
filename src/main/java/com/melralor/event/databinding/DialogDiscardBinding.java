/*
 * View binding for the dialog_discard layout, whose root is a CardView that also serves as the
 * cardView field. bind looks up four children in a fixed order, takes cardView straight from the
 * root, and throws NullPointerException naming the first child that is missing. inflate only
 * creates the tree and delegates to bind.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText cancelBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText confirmationHeader;

  @NonNull
  public final MooText continueBtn;

  @NonNull
  public final MooShape separator1;

  private DialogDiscardBinding(@NonNull CardView rootView, @NonNull MooText cancelBtn,
      @NonNull CardView cardView, @NonNull MooText confirmationHeader,
      @NonNull MooText continueBtn, @NonNull MooShape separator1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardView = cardView;
    this.confirmationHeader = confirmationHeader;
    this.continueBtn = continueBtn;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params; attachment is done
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out here with id naming that view; the return at the block's end is the
    // only way out on success.
    missingId: {
      id = R.id.cancel_btn;
      MooText cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // cardView is the root itself rather than a lookup, so it cannot be missing and id is left
      // untouched; rootView and cardView end up as the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.confirmation_header;
      MooText confirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmationHeader == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MooText continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.separator1;
      MooShape separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts assume the layout's top
      // view is a CardView.
      return new DialogDiscardBinding((CardView) rootView, cancelBtn, cardView, confirmationHeader,
          continueBtn, separator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
