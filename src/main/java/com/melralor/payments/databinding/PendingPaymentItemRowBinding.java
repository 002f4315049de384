/*
 * Wraps one inflated pending-payment row, whose root is a ConstraintLayout, in an immutable object
 * with twelve public view fields, so callers can set text, check state and visibility without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.payments.R;

public final class PendingPaymentItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basicAmountLayout;

  @NonNull
  public final CardView cardView;

  /**
   * This field uses the MooText class from the theme package, not the widget MooText used by the
   * tv fields. bind casts the found view to the declared type, so the view with this id must be
   * that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final MooText checkBoxClick;

  @NonNull
  public final LinearLayout checkBoxParent;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * This is not a child lookup. bind assigns the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintHolder;

  @NonNull
  public final Group group;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText tvBalance;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText tvCycle;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText tvExpirationDate;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText tvreceiptTxt;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private PendingPaymentItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicAmountLayout, @NonNull CardView cardView,
      @NonNull MooText checkBoxClick, @NonNull LinearLayout checkBoxParent,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintHolder, @NonNull Group group,
      @NonNull com.melralor.core.ui.components.widget.MooText tvBalance,
      @NonNull com.melralor.core.ui.components.widget.MooText tvCycle,
      @NonNull com.melralor.core.ui.components.widget.MooText tvExpirationDate,
      @NonNull com.melralor.core.ui.components.widget.MooText tvreceiptTxt) {
    this.rootView = rootView;
    this.basicAmountLayout = basicAmountLayout;
    this.cardView = cardView;
    this.checkBoxClick = checkBoxClick;
    this.checkBoxParent = checkBoxParent;
    this.checkbox = checkbox;
    this.clTop = clTop;
    this.constraintHolder = constraintHolder;
    this.group = group;
    this.tvBalance = tvBalance;
    this.tvCycle = tvCycle;
    this.tvExpirationDate = tvExpirationDate;
    this.tvreceiptTxt = tvreceiptTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingPaymentItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPaymentItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always false here. addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.pending_payment_item_row, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPaymentItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Checks run in field order, and the first missing view is the one reported. For example, if
    // cardView and clTop are both absent, the error names cardView.
    missingId: {
      id = R.id.basicAmountLayout;
      ConstraintLayout basicAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicAmountLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox_click;
      MooText checkBoxClick = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClick == null) {
        break missingId;
      }

      id = R.id.checkBox_parent;
      LinearLayout checkBoxParent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxParent == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout constraintHolder = (ConstraintLayout) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      com.melralor.core.ui.components.widget.MooText tvBalance =
          ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      com.melralor.core.ui.components.widget.MooText tvCycle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      com.melralor.core.ui.components.widget.MooText tvExpirationDate =
          ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvreceiptTxt;
      com.melralor.core.ui.components.widget.MooText tvreceiptTxt =
          ViewBindings.findChildViewById(rootView, id);
      if (tvreceiptTxt == null) {
        break missingId;
      }

      // This line is reached only when all eleven searched views were found.
      return new PendingPaymentItemRowBinding((ConstraintLayout) rootView, basicAmountLayout,
          cardView, checkBoxClick, checkBoxParent, checkbox, clTop, constraintHolder, group,
          tvBalance, tvCycle, tvExpirationDate, tvreceiptTxt);
    }
    // The name has the form package:id/entry, for example "com.melralor.payments:id/tvCycle".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so a returned binding
    // never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
