/*
 * Binds the fragment_abono layout, rooted at a NestedScrollView, to eleven typed child fields,
 * including a MooEditTextView, two CardViews and a ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind looks up every field by id in declaration order and constructs the
 * binding only when all are found; otherwise it throws NullPointerException with the first missing
 * id's name. No field aliases the root, so getRoot is the only handle on the scroll view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FragmentAbonoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the scroll view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MooText abonolabel1;

  @NonNull
  public final MooText abonolabel2;

  @NonNull
  public final MooEditTextView etCredit;

  @NonNull
  public final ConstraintLayout paymentAmountHolder;

  @NonNull
  public final CardView paymentEntryHolder;

  @NonNull
  public final MooText termsLabel;

  @NonNull
  public final MooText textLabel;

  @NonNull
  public final CardView totalPaymentHolder;

  @NonNull
  public final MooText tvPayAbono;

  @NonNull
  public final MooText tvTotal;

  @NonNull
  public final MooText tvTotalTitle;

  /**
   * Field order here matches lookup order in bind, and that order also decides which missing id
   * gets reported.
   */
  private FragmentAbonoBinding(@NonNull NestedScrollView rootView, @NonNull MooText abonolabel1,
      @NonNull MooText abonolabel2, @NonNull MooEditTextView etCredit,
      @NonNull ConstraintLayout paymentAmountHolder, @NonNull CardView paymentEntryHolder,
      @NonNull MooText termsLabel, @NonNull MooText textLabel,
      @NonNull CardView totalPaymentHolder, @NonNull MooText tvPayAbono, @NonNull MooText tvTotal,
      @NonNull MooText tvTotalTitle) {
    this.rootView = rootView;
    this.abonolabel1 = abonolabel1;
    this.abonolabel2 = abonolabel2;
    this.etCredit = etCredit;
    this.paymentAmountHolder = paymentAmountHolder;
    this.paymentEntryHolder = paymentEntryHolder;
    this.termsLabel = termsLabel;
    this.textLabel = textLabel;
    this.totalPaymentHolder = totalPaymentHolder;
    this.tvPayAbono = tvPayAbono;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView call. The inflater itself never attaches, so
    // the returned root is always the inflated NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_abono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbonoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A NestedScrollView has one direct child, and findChildViewById searches each child's
    // subtree, so ids nested deeper inside that child are still found.
    missingId: {
      id = R.id.abonolabel1;
      MooText abonolabel1 = ViewBindings.findChildViewById(rootView, id);
      if (abonolabel1 == null) {
        break missingId;
      }

      id = R.id.abonolabel2;
      MooText abonolabel2 = ViewBindings.findChildViewById(rootView, id);
      if (abonolabel2 == null) {
        break missingId;
      }

      id = R.id.etCredit;
      // etCredit must be a MooEditTextView; a view of another type under that id fails the
      // implicit generic cast with ClassCastException.
      MooEditTextView etCredit = ViewBindings.findChildViewById(rootView, id);
      if (etCredit == null) {
        break missingId;
      }

      id = R.id.paymentAmountHolder;
      ConstraintLayout paymentAmountHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountHolder == null) {
        break missingId;
      }

      id = R.id.paymentEntryHolder;
      CardView paymentEntryHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentEntryHolder == null) {
        break missingId;
      }

      id = R.id.termsLabel;
      MooText termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.textLabel;
      MooText textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.totalPaymentHolder;
      CardView totalPaymentHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentHolder == null) {
        break missingId;
      }

      id = R.id.tvPayAbono;
      MooText tvPayAbono = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAbono == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      MooText tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      MooText tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException only here, after all eleven lookups succeed.
      return new FragmentAbonoBinding((NestedScrollView) rootView, abonolabel1, abonolabel2,
          etCredit, paymentAmountHolder, paymentEntryHolder, termsLabel, textLabel,
          totalPaymentHolder, tvPayAbono, tvTotal, tvTotalTitle);
    }
    // For example, a layout lacking tvTotal but holding tvTotalTitle reaches here with id equal to
    // R.id.tvTotal, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
