/*
 * Holds typed references to the views of the fragment_confirmation_screen layout, whose root is a
 * NestedScrollView. Either inflate method inflates the layout and passes its root to bind, and
 * bind can also wrap a view that was inflated elsewhere. bind looks up the nineteen child views by
 * ID in a fixed order and calls the private constructor only when all of them are found, so a
 * returned binding never holds a null view. A missing child stops the lookup with a
 * NullPointerException naming that ID, and a root that is not a NestedScrollView throws a
 * ClassCastException at the final cast.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FragmentConfirmationScreenBinding implements ViewBinding {
  /**
   * The root passed to bind is kept private and is exposed only through getRoot, so callers
   * receive it already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout balanceHolder;

  @NonNull
  public final CardView cvAccountSummary;

  @NonNull
  public final CardView cvFinalPayment;

  @NonNull
  public final MooShape cvFinalPaymentSelector;

  @NonNull
  public final CardView cvTotalPay;

  /**
   * Guidelines are required just like visible views, so removing guide_top from the layout makes
   * bind throw; the field name is the ID guide_top turned into camel case.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MooText mtAmountToPay;

  @NonNull
  public final MooText mtAmountToPayTitle;

  @NonNull
  public final MooText mtCreditBalance;

  @NonNull
  public final MooText mtCreditBalanceTitle;

  @NonNull
  public final RecyclerView paymentItemList;

  @NonNull
  public final MooShape selector;

  @NonNull
  public final MooText tvFinanceTitle;

  /**
   * This is the theme MooText from com.melralor.core.implementations.theme, not the widget MooText
   * imported above. The two are separate classes, so this type and the one in bind must match the
   * tvPay tag in the layout.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  @NonNull
  public final MooText tvSummary;

  @NonNull
  public final MooText tvTotalAmount;

  @NonNull
  public final MooText tvTotalPay;

  /**
   * Private, so bind is the only way to create a binding. Several parameters share a type (three
   * CardViews, three Guidelines, many MooTexts), so arguments passed in the wrong order in the
   * call at the end of bind would still compile but point fields at the wrong views.
   */
  private FragmentConfirmationScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout balanceHolder, @NonNull CardView cvAccountSummary,
      @NonNull CardView cvFinalPayment, @NonNull MooShape cvFinalPaymentSelector,
      @NonNull CardView cvTotalPay, @NonNull Guideline guideTop, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull MooText mtAmountToPay,
      @NonNull MooText mtAmountToPayTitle, @NonNull MooText mtCreditBalance,
      @NonNull MooText mtCreditBalanceTitle, @NonNull RecyclerView paymentItemList,
      @NonNull MooShape selector, @NonNull MooText tvFinanceTitle,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay,
      @NonNull MooText tvSummary, @NonNull MooText tvTotalAmount, @NonNull MooText tvTotalPay) {
    this.rootView = rootView;
    this.balanceHolder = balanceHolder;
    this.cvAccountSummary = cvAccountSummary;
    this.cvFinalPayment = cvFinalPayment;
    this.cvFinalPaymentSelector = cvFinalPaymentSelector;
    this.cvTotalPay = cvTotalPay;
    this.guideTop = guideTop;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.mtAmountToPay = mtAmountToPay;
    this.mtAmountToPayTitle = mtAmountToPayTitle;
    this.mtCreditBalance = mtCreditBalance;
    this.mtCreditBalanceTitle = mtCreditBalanceTitle;
    this.paymentItemList = paymentItemList;
    this.selector = selector;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvPay = tvPay;
    this.tvSummary = tvSummary;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPay = tvTotalPay;
  }

  /**
   * Returns the exact view given to bind, not a copy and not a fresh lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params;
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params of the
    // parent's type. attachToRoot stays false so this call returns the inflated root itself, which
    // is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_confirmation_screen, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; with a null parent this line
      // throws a NullPointerException after the layout has been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a forward jump: each break skips the constructor call and goes to
    // the error path. Because id is set before each lookup, it still holds the ID that failed; if
    // balanceHolder and cvAccountSummary are found but cvFinalPayment is not, id equals
    // R.id.cvFinalPayment when the block exits.
    missingId: {
      id = R.id.balanceHolder;
      // ViewBindings.findChildViewById searches the root's children and their descendants, so an
      // ID on the root view itself does not count as a match.
      ConstraintLayout balanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (balanceHolder == null) {
        break missingId;
      }

      id = R.id.cvAccountSummary;
      CardView cvAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountSummary == null) {
        break missingId;
      }

      id = R.id.cvFinalPayment;
      CardView cvFinalPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvFinalPayment == null) {
        break missingId;
      }

      id = R.id.cvFinalPaymentSelector;
      MooShape cvFinalPaymentSelector = ViewBindings.findChildViewById(rootView, id);
      if (cvFinalPaymentSelector == null) {
        break missingId;
      }

      id = R.id.cvTotalPay;
      CardView cvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPay == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.mtAmountToPay;
      MooText mtAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (mtAmountToPay == null) {
        break missingId;
      }

      id = R.id.mtAmountToPayTitle;
      MooText mtAmountToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtAmountToPayTitle == null) {
        break missingId;
      }

      id = R.id.mtCreditBalance;
      MooText mtCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (mtCreditBalance == null) {
        break missingId;
      }

      id = R.id.mtCreditBalanceTitle;
      MooText mtCreditBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtCreditBalanceTitle == null) {
        break missingId;
      }

      id = R.id.paymentItemList;
      RecyclerView paymentItemList = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemList == null) {
        break missingId;
      }

      id = R.id.selector;
      MooShape selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tvFinanceTitle;
      MooText tvFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPay;
      // The generic lookup takes its type from this declaration, so if the layout's tvPay were the
      // other MooText class, this assignment would throw a ClassCastException instead of returning
      // null.
      com.melralor.core.implementations.theme.MooText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      MooText tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      MooText tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      MooText tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws a ClassCastException if this
      // layout's root is anything other than a NestedScrollView.
      return new FragmentConfirmationScreenBinding((NestedScrollView) rootView, balanceHolder,
          cvAccountSummary, cvFinalPayment, cvFinalPaymentSelector, cvTotalPay, guideTop, guideline3,
          guideline4, mtAmountToPay, mtAmountToPayTitle, mtCreditBalance, mtCreditBalanceTitle,
          paymentItemList, selector, tvFinanceTitle, tvPay, tvSummary, tvTotalAmount, tvTotalPay);
    }
    // getResourceName returns the full package:id/name form, so the message ends in
    // id/cvFinalPayment in the example above; an ID these resources do not know makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
