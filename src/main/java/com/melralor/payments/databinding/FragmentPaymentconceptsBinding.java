/*
 * Binds the views of the fragment_paymentconcepts layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view tree they already
 * hold. bind looks up each required child by resource id. It stops at the first one that is absent
 * and throws a NullPointerException naming it; otherwise it hands every found view to the private
 * constructor. The instance keeps the scroll-container root returned by getRoot alongside the
 * child views, all of which belong to that same tree.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so a
 * binding always refers to the one view tree it was created from and has to be rebuilt if that
 * tree is replaced.
 */
public final class FragmentPaymentconceptsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type gives callers the
   * NestedScrollView without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView amountToPayCard;

  @NonNull
  public final MooText balanceValidationError;

  @NonNull
  public final MooText conceptsListLabel;

  @NonNull
  public final RecyclerView conceptsReceiptRecyclerview;

  @NonNull
  public final ConstraintLayout constraintHolder;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final MooEditTextView etCredit;

  @NonNull
  public final ConstraintLayout paymentAmountHolder;

  @NonNull
  public final MooText paymentInfoText;

  @NonNull
  public final CardView remainingBalanceCard;

  @NonNull
  public final MooText textLabel;

  @NonNull
  public final MooText title;

  @NonNull
  public final MooText tvBalance;

  @NonNull
  public final MooText tvCurrentBalance;

  @NonNull
  public final MooText tvCurrentCredit;

  /**
   * Declared with the MooText class from the theme package, not the widget-package MooText
   * imported for the other text fields here, so tvPay has a different declared class from its
   * neighbours.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  @NonNull
  public final MooText tvTotalAmount;

  @NonNull
  public final MooText tvTotalDeduction;

  @NonNull
  public final MooText tvTotalPay;

  /**
   * Takes the root plus nineteen children in the same order bind passes them; bind is the only
   * caller, and it returns nothing when any lookup fails, which is how the non-null contract on
   * every field holds.
   */
  private FragmentPaymentconceptsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView amountToPayCard, @NonNull MooText balanceValidationError,
      @NonNull MooText conceptsListLabel, @NonNull RecyclerView conceptsReceiptRecyclerview,
      @NonNull ConstraintLayout constraintHolder, @NonNull CardView cvBottom,
      @NonNull MooEditTextView etCredit, @NonNull ConstraintLayout paymentAmountHolder,
      @NonNull MooText paymentInfoText, @NonNull CardView remainingBalanceCard,
      @NonNull MooText textLabel, @NonNull MooText title, @NonNull MooText tvBalance,
      @NonNull MooText tvCurrentBalance, @NonNull MooText tvCurrentCredit,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay,
      @NonNull MooText tvTotalAmount, @NonNull MooText tvTotalDeduction,
      @NonNull MooText tvTotalPay) {
    this.rootView = rootView;
    this.amountToPayCard = amountToPayCard;
    this.balanceValidationError = balanceValidationError;
    this.conceptsListLabel = conceptsListLabel;
    this.conceptsReceiptRecyclerview = conceptsReceiptRecyclerview;
    this.constraintHolder = constraintHolder;
    this.cvBottom = cvBottom;
    this.etCredit = etCredit;
    this.paymentAmountHolder = paymentAmountHolder;
    this.paymentInfoText = paymentInfoText;
    this.remainingBalanceCard = remainingBalanceCard;
    this.textLabel = textLabel;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentCredit = tvCurrentCredit;
    this.tvPay = tvPay;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalDeduction = tvTotalDeduction;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root receives no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPaymentconceptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentconceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind expects; a given parent only supplies layout params, and
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_paymentconcepts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, such as a fragment's existing view, and is
   * also the last step of both inflate overloads.
   */
  @NonNull
  public static FragmentPaymentconceptsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a check breaks out of this labelled
    // block, id holds the first missing view in the listed order; for example, if only etCredit
    // and title were absent, the error would name etCredit.
    missingId: {
      id = R.id.amountToPayCard;
      CardView amountToPayCard = ViewBindings.findChildViewById(rootView, id);
      if (amountToPayCard == null) {
        break missingId;
      }

      id = R.id.balance_validationError;
      MooText balanceValidationError = ViewBindings.findChildViewById(rootView, id);
      if (balanceValidationError == null) {
        break missingId;
      }

      id = R.id.conceptsListLabel;
      MooText conceptsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (conceptsListLabel == null) {
        break missingId;
      }

      id = R.id.conceptsReceiptRecyclerview;
      RecyclerView conceptsReceiptRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (conceptsReceiptRecyclerview == null) {
        break missingId;
      }

      id = R.id.constraintHolder;
      ConstraintLayout constraintHolder = ViewBindings.findChildViewById(rootView, id);
      if (constraintHolder == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.etCredit;
      MooEditTextView etCredit = ViewBindings.findChildViewById(rootView, id);
      if (etCredit == null) {
        break missingId;
      }

      id = R.id.paymentAmountHolder;
      ConstraintLayout paymentAmountHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountHolder == null) {
        break missingId;
      }

      id = R.id.paymentInfoText;
      MooText paymentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoText == null) {
        break missingId;
      }

      id = R.id.remainingBalanceCard;
      CardView remainingBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceCard == null) {
        break missingId;
      }

      id = R.id.textLabel;
      MooText textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MooText tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      MooText tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentCredit;
      MooText tvCurrentCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCredit == null) {
        break missingId;
      }

      id = R.id.tvPay;
      com.melralor.core.implementations.theme.MooText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      MooText tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDeduction;
      MooText tvTotalDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeduction == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      MooText tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The root itself is never looked up by id; this cast assumes the layout root is a
      // NestedScrollView, and any other root type fails here with ClassCastException instead of
      // the missing-view error.
      return new FragmentPaymentconceptsBinding((NestedScrollView) rootView, amountToPayCard,
          balanceValidationError, conceptsListLabel, conceptsReceiptRecyclerview, constraintHolder,
          cvBottom, etCredit, paymentAmountHolder, paymentInfoText, remainingBalanceCard, textLabel,
          title, tvBalance, tvCurrentBalance, tvCurrentCredit, tvPay, tvTotalAmount,
          tvTotalDeduction, tvTotalPay);
    }
    // Reached only through a break, so id is always assigned here; the resource name goes into the
    // message so the failure points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
