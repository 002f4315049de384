/*
 * Binds the finance_payment_dialog layout, whose root is a CardView, to typed fields: six children
 * looked up by id, plus the root itself. inflate builds the tree and passes it to bind. bind
 * fetches the children in field order and throws NullPointerException naming the first one absent.
 * The root doubles as the cardView field.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FinancePaymentDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText cancelBtn;

  @NonNull
  public final MooImage cancelButton;

  @NonNull
  public final LinearLayout cancelButtonClick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText continueButton;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooText titleText;

  /**
   * Both rootView and cardView receive the same CardView, so either reference reaches the outer
   * card.
   */
  private FinancePaymentDialogBinding(@NonNull CardView rootView, @NonNull MooText cancelBtn,
      @NonNull MooImage cancelButton, @NonNull LinearLayout cancelButtonClick,
      @NonNull CardView cardView, @NonNull MooText continueButton, @NonNull MooText descriptionText,
      @NonNull MooText titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelButton = cancelButton;
    this.cancelButtonClick = cancelButtonClick;
    this.cardView = cardView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params, then attaches by addView if asked; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.finance_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancePaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The three cancel ids are checked separately, so a layout holding cancel_btn and
    // cancel_button but not cancel_button_Click still fails on the third check.
    missingId: {
      id = R.id.cancel_btn;
      MooText cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MooImage cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_Click;
      LinearLayout cancelButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonClick == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById never matches the root. The cast runs
      // after three lookups, so a child missing among those is reported before a wrong root type.
      CardView cardView = (CardView) rootView;

      id = R.id.continue_button;
      MooText continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MooText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FinancePaymentDialogBinding((CardView) rootView, cancelBtn, cancelButton,
          cancelButtonClick, cardView, continueButton, descriptionText, titleText);
    }
    // Reached only through a break, with id set to the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
