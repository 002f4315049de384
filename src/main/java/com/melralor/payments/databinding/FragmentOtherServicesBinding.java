/*
 * Holds typed references to the views of the fragment_other_services layout so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind, or a caller can call bind directly on an existing root. bind finds each of the
 * twenty-eight named child views by id and stops at the first one absent, naming it in a
 * NullPointerException. When all are present it hands them to the private constructor, which keeps
 * them in final fields, and getRoot returns the NestedScrollView at the top of the tree.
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

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class FragmentOtherServicesBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View; bind casts the root it receives, so a layout whose
   * top element is another type fails with a ClassCastException even after every child lookup
   * succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView amountToPayCard;

  @NonNull
  public final MooText balanceValidationError;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final MooEditTextView etCredit;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooText mtAccountNumber;

  @NonNull
  public final MooText mtAccountNumberValue;

  @NonNull
  public final MooText mtCampus;

  @NonNull
  public final MooText mtCampusValue;

  @NonNull
  public final MooText mtProgramName;

  @NonNull
  public final MooText mtProgramNameValue;

  @NonNull
  public final MooText mtSchoolName;

  @NonNull
  public final MooText mtSchoolNameValue;

  @NonNull
  public final MooText mtUserName;

  @NonNull
  public final ConstraintLayout paymentAmountHolder;

  @NonNull
  public final MooText paymentInfoText;

  @NonNull
  public final CardView remainingBalanceCard;

  @NonNull
  public final RecyclerView rvAccount;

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
   * Declared with the fully qualified theme MooText, not the widget MooText imported above; the
   * two share a simple name, so tvPay exposes the theme class's API while the other text fields
   * use the widget class.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  @NonNull
  public final MooText tvTotalAmount;

  @NonNull
  public final MooText tvTotalDeduction;

  @NonNull
  public final MooText tvTotalPay;

  @NonNull
  public final ConstraintLayout userDetailLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout; the parameter order must match the new call in bind, since many neighbouring
   * parameters share the MooText type and a swap would still compile but store the wrong view.
   */
  private FragmentOtherServicesBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView amountToPayCard, @NonNull MooText balanceValidationError,
      @NonNull CardView cvBottom, @NonNull MooEditTextView etCredit, @NonNull Guideline guideline2,
      @NonNull MooText mtAccountNumber, @NonNull MooText mtAccountNumberValue,
      @NonNull MooText mtCampus, @NonNull MooText mtCampusValue, @NonNull MooText mtProgramName,
      @NonNull MooText mtProgramNameValue, @NonNull MooText mtSchoolName,
      @NonNull MooText mtSchoolNameValue, @NonNull MooText mtUserName,
      @NonNull ConstraintLayout paymentAmountHolder, @NonNull MooText paymentInfoText,
      @NonNull CardView remainingBalanceCard, @NonNull RecyclerView rvAccount,
      @NonNull MooText textLabel, @NonNull MooText title, @NonNull MooText tvBalance,
      @NonNull MooText tvCurrentBalance, @NonNull MooText tvCurrentCredit,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay,
      @NonNull MooText tvTotalAmount, @NonNull MooText tvTotalDeduction,
      @NonNull MooText tvTotalPay, @NonNull ConstraintLayout userDetailLayout) {
    this.rootView = rootView;
    this.amountToPayCard = amountToPayCard;
    this.balanceValidationError = balanceValidationError;
    this.cvBottom = cvBottom;
    this.etCredit = etCredit;
    this.guideline2 = guideline2;
    this.mtAccountNumber = mtAccountNumber;
    this.mtAccountNumberValue = mtAccountNumberValue;
    this.mtCampus = mtCampus;
    this.mtCampusValue = mtCampusValue;
    this.mtProgramName = mtProgramName;
    this.mtProgramNameValue = mtProgramNameValue;
    this.mtSchoolName = mtSchoolName;
    this.mtSchoolNameValue = mtSchoolNameValue;
    this.mtUserName = mtUserName;
    this.paymentAmountHolder = paymentAmountHolder;
    this.paymentInfoText = paymentInfoText;
    this.remainingBalanceCard = remainingBalanceCard;
    this.rvAccount = rvAccount;
    this.textLabel = textLabel;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentCredit = tvCurrentCredit;
    this.tvPay = tvPay;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalDeduction = tvTotalDeduction;
    this.tvTotalPay = tvTotalPay;
    this.userDetailLayout = userDetailLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentOtherServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the method calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentOtherServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_other_services, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view the inflated tree has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-eight ids, whether freshly inflated or already
   * on screen; the cast to NestedScrollView happens only after every lookup has passed.
   */
  @NonNull
  public static FragmentOtherServicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets a failed lookup jump straight past the return to the error code, with
    // id still holding the id just tried; finishing the block means every view was found and the
    // method has already returned.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is named, e.g. amountToPayCard ahead of etCredit.
      id = R.id.amountToPayCard;
      CardView amountToPayCard = ViewBindings.findChildViewById(rootView, id);
      if (amountToPayCard == null) {
        break missingId;
      }

      // Looked up by the layout id balance_validationError but stored in the field
      // balanceValidationError, so a search for the id text won't find the field.
      id = R.id.balance_validationError;
      MooText balanceValidationError = ViewBindings.findChildViewById(rootView, id);
      if (balanceValidationError == null) {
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.mtAccountNumber;
      MooText mtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (mtAccountNumber == null) {
        break missingId;
      }

      id = R.id.mtAccountNumberValue;
      MooText mtAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mtAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.mtCampus;
      MooText mtCampus = ViewBindings.findChildViewById(rootView, id);
      if (mtCampus == null) {
        break missingId;
      }

      id = R.id.mtCampusValue;
      MooText mtCampusValue = ViewBindings.findChildViewById(rootView, id);
      if (mtCampusValue == null) {
        break missingId;
      }

      id = R.id.mtProgramName;
      MooText mtProgramName = ViewBindings.findChildViewById(rootView, id);
      if (mtProgramName == null) {
        break missingId;
      }

      id = R.id.mtProgramNameValue;
      MooText mtProgramNameValue = ViewBindings.findChildViewById(rootView, id);
      if (mtProgramNameValue == null) {
        break missingId;
      }

      id = R.id.mtSchoolName;
      MooText mtSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (mtSchoolName == null) {
        break missingId;
      }

      id = R.id.mtSchoolNameValue;
      MooText mtSchoolNameValue = ViewBindings.findChildViewById(rootView, id);
      if (mtSchoolNameValue == null) {
        break missingId;
      }

      id = R.id.mtUserName;
      MooText mtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtUserName == null) {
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

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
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
      // The generic result type is taken from the declared variable, so the view is cast to the
      // theme MooText here; a view of another class at R.id.tvPay throws ClassCastException
      // instead of reaching the missing-view path.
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

      id = R.id.userDetailLayout;
      ConstraintLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      return new FragmentOtherServicesBinding((NestedScrollView) rootView, amountToPayCard,
          balanceValidationError, cvBottom, etCredit, guideline2, mtAccountNumber,
          mtAccountNumberValue, mtCampus, mtCampusValue, mtProgramName, mtProgramNameValue,
          mtSchoolName, mtSchoolNameValue, mtUserName, paymentAmountHolder, paymentInfoText,
          remainingBalanceCard, rvAccount, textLabel, title, tvBalance, tvCurrentBalance,
          tvCurrentCredit, tvPay, tvTotalAmount, tvTotalDeduction, tvTotalPay, userDetailLayout);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, e.g.
    // an absent etCredit yields a name ending in id/etCredit.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, so a layout that no longer holds one of
    // these views fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
