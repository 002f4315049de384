/*
 * Holds typed references to the views of the fragment_payment_summary_abono layout, whose root is
 * a ScrollView. The inflate overloads build that tree and pass its root to bind, which finds
 * thirteen named child views by id, throws a NullPointerException naming the first id absent, and
 * otherwise hands them to the private constructor to keep in final fields.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FragmentPaymentSummaryAbonoBinding implements ViewBinding {
  /**
   * Typed as android.widget.ScrollView; bind casts its argument to this type after the lookups, so
   * a layout with a different root element fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * cvAbonar is typed ConstraintLayout, not CardView like cvTotalPay, so card-specific calls such
   * as setCardElevation are not available on it.
   */
  @NonNull
  public final ConstraintLayout cvAbonar;

  @NonNull
  public final CardView cvTotalPay;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final MooShape selector;

  @NonNull
  public final MooShape seperatorCenter;

  @NonNull
  public final MooText tvAmountPay;

  @NonNull
  public final MooText tvAmountPayVal;

  @NonNull
  public final MooText tvFinanceTitle;

  /**
   * tvPay uses the theme MooText while the other text fields use the widget MooText imported
   * above; the two classes share a simple name.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  @NonNull
  public final MooText tvStateMent;

  @NonNull
  public final MooText tvTotalAmount;

  @NonNull
  public final MooText tvTotalPay;

  /**
   * Parameter order must match the new call in bind; many neighbours share the MooText, MooShape
   * or Guideline types, so a swap compiles but binds the wrong view.
   */
  private FragmentPaymentSummaryAbonoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cvAbonar, @NonNull CardView cvTotalPay, @NonNull Guideline guideCenter,
      @NonNull Guideline guideTop, @NonNull MooShape selector, @NonNull MooShape seperatorCenter,
      @NonNull MooText tvAmountPay, @NonNull MooText tvAmountPayVal, @NonNull MooText tvFinanceTitle,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay, @NonNull MooText tvStateMent,
      @NonNull MooText tvTotalAmount, @NonNull MooText tvTotalPay) {
    this.rootView = rootView;
    this.cvAbonar = cvAbonar;
    this.cvTotalPay = cvTotalPay;
    this.guideCenter = guideCenter;
    this.guideTop = guideTop;
    this.selector = selector;
    this.seperatorCenter = seperatorCenter;
    this.tvAmountPay = tvAmountPay;
    this.tvAmountPayVal = tvAmountPayVal;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvPay = tvPay;
    this.tvStateMent = tvStateMent;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root gets no layout params from a container and is returned
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentPaymentSummaryAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSummaryAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so inflate returns the layout root; when attachToParent is
    // true, parent must be non-null since addView is called on it before bind runs.
    View root = inflater.inflate(R.layout.fragment_payment_summary_abono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSummaryAbonoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id keeps the last attempted id, so the code after the block names exactly the view that
    // stopped it, e.g. an absent guide_top once guide_center has been found.
    missingId: {
      id = R.id.cvAbonar;
      ConstraintLayout cvAbonar = ViewBindings.findChildViewById(rootView, id);
      if (cvAbonar == null) {
        break missingId;
      }

      id = R.id.cvTotalPay;
      CardView cvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPay == null) {
        break missingId;
      }

      // Layout ids guide_center and guide_top map to the fields guideCenter and guideTop;
      // seperator_center maps to seperatorCenter the same way.
      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.selector;
      MooShape selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.seperator_center;
      MooShape seperatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (seperatorCenter == null) {
        break missingId;
      }

      id = R.id.tvAmountPay;
      MooText tvAmountPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPay == null) {
        break missingId;
      }

      id = R.id.tvAmountPayVal;
      MooText tvAmountPayVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayVal == null) {
        break missingId;
      }

      id = R.id.tvFinanceTitle;
      MooText tvFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPay;
      // The cast to the theme MooText happens at this assignment, so a view of another class at
      // R.id.tvPay throws ClassCastException rather than reaching the missing-view path.
      com.melralor.core.implementations.theme.MooText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvStateMent;
      MooText tvStateMent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMent == null) {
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

      return new FragmentPaymentSummaryAbonoBinding((ScrollView) rootView, cvAbonar, cvTotalPay,
          guideCenter, guideTop, selector, seperatorCenter, tvAmountPay, tvAmountPayVal,
          tvFinanceTitle, tvPay, tvStateMent, tvTotalAmount, tvTotalPay);
    }
    // The numeric id becomes its resource name in the form package:type/entry, so the message
    // shows a readable id, e.g. one ending in id/tvStateMent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
