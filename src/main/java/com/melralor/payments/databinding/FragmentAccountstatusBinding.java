/*
 * Holds typed references to the views of the fragment_accountstatus layout, so callers reach each
 * view through a field instead of looking it up by id. An instance comes either from one of the
 * two inflate overloads, which both end by calling bind, or from calling bind directly on a view
 * tree that already exists. bind looks up every expected id under the given root and stops with an
 * exception at the first one it cannot find. Otherwise it passes all found views to the private
 * constructor, which stores them in final fields. The root of the tree is kept separately and
 * returned by getRoot.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

/**
 * Implementing ViewBinding lets generic code get the layout's root through getRoot without knowing
 * this class's fields. Once built, an instance never changes: every field is final and is set only
 * in the constructor.
 */
public final class FragmentAccountstatusBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to NestedScrollView, so the
   * layout's root element must be of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The non-null annotation on each public view field holds because the only way to reach the
   * constructor is through bind, and bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final MaterialCardView chargesDetailBtn;

  @NonNull
  public final MooImage chargesDetailIcon;

  @NonNull
  public final MooText detailChargesTxt;

  /**
   * Guideline is a ConstraintLayout helper that other views can be constrained to and that is not
   * drawn itself. It is bound like the other views because the layout gives it an id.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooShape msAboutToExpireSeparator;

  @NonNull
  public final MooShape msDueSeparator;

  /**
   * The card fields are typed as MaterialCardView rather than View, so callers can use
   * card-specific setters without a cast.
   */
  @NonNull
  public final MaterialCardView mtAboutExpiredDetailLayout;

  @NonNull
  public final MooText mtAboutToExpireBalance;

  @NonNull
  public final MooText mtAboutToExpireBalanceTxt;

  @NonNull
  public final MooText mtAboutToExpireCharges;

  @NonNull
  public final MooText mtAboutToExpireInterestTotal;

  @NonNull
  public final MooText mtAboutToExpireInterestTotalValue;

  @NonNull
  public final MooText mtAboutToExpireOtherTotals;

  @NonNull
  public final MooText mtAboutToExpireOtherTotalsValue;

  @NonNull
  public final MooText mtAboutToExpireTutionTotal;

  @NonNull
  public final MooText mtAboutToExpireTutionTotalValue;

  @NonNull
  public final MooText mtAccountNumber;

  @NonNull
  public final MooText mtAccountNumberValue;

  @NonNull
  public final MooText mtCampus;

  @NonNull
  public final MooText mtCampusValue;

  @NonNull
  public final MooText mtDueCharges;

  @NonNull
  public final MaterialCardView mtExpiredDetailLayout;

  @NonNull
  public final MooText mtInterestTotal;

  @NonNull
  public final MooText mtInterestTotalValue;

  @NonNull
  public final MooText mtOtherTotals;

  @NonNull
  public final MooText mtOtherTotalsValue;

  @NonNull
  public final MooText mtProgramName;

  @NonNull
  public final MooText mtProgramNameValue;

  @NonNull
  public final MooText mtSchoolName;

  @NonNull
  public final MooText mtSchoolNameValue;

  @NonNull
  public final MooText mtTutionTotal;

  @NonNull
  public final MooText mtTutionTotalValue;

  @NonNull
  public final MooText mtUserName;

  @NonNull
  public final MaterialCardView mvAboutToExpireTotalLayout;

  @NonNull
  public final MaterialCardView mvDueBalanceInfo;

  @NonNull
  public final MooText pastDueBalance;

  @NonNull
  public final MooText pastDueBalanceTxt;

  @NonNull
  public final MaterialCardView payPastDueBalanceBtn;

  @NonNull
  public final MooText payPastDueBalanceTxt;

  /**
   * userDetailLayout is bound as a container in its own right. Its children are still looked up
   * from the overall root, not from this view.
   */
  @NonNull
  public final ConstraintLayout userDetailLayout;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null and of the
   * declared type before anything is stored. Fields, parameters, assignments and the call in bind
   * all list the views in the same order. Adding a view means updating all four places together.
   */
  private FragmentAccountstatusBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView chargesDetailBtn, @NonNull MooImage chargesDetailIcon,
      @NonNull MooText detailChargesTxt, @NonNull Guideline guideline2,
      @NonNull MooShape msAboutToExpireSeparator, @NonNull MooShape msDueSeparator,
      @NonNull MaterialCardView mtAboutExpiredDetailLayout,
      @NonNull MooText mtAboutToExpireBalance, @NonNull MooText mtAboutToExpireBalanceTxt,
      @NonNull MooText mtAboutToExpireCharges, @NonNull MooText mtAboutToExpireInterestTotal,
      @NonNull MooText mtAboutToExpireInterestTotalValue,
      @NonNull MooText mtAboutToExpireOtherTotals,
      @NonNull MooText mtAboutToExpireOtherTotalsValue,
      @NonNull MooText mtAboutToExpireTutionTotal,
      @NonNull MooText mtAboutToExpireTutionTotalValue, @NonNull MooText mtAccountNumber,
      @NonNull MooText mtAccountNumberValue, @NonNull MooText mtCampus,
      @NonNull MooText mtCampusValue, @NonNull MooText mtDueCharges,
      @NonNull MaterialCardView mtExpiredDetailLayout, @NonNull MooText mtInterestTotal,
      @NonNull MooText mtInterestTotalValue, @NonNull MooText mtOtherTotals,
      @NonNull MooText mtOtherTotalsValue, @NonNull MooText mtProgramName,
      @NonNull MooText mtProgramNameValue, @NonNull MooText mtSchoolName,
      @NonNull MooText mtSchoolNameValue, @NonNull MooText mtTutionTotal,
      @NonNull MooText mtTutionTotalValue, @NonNull MooText mtUserName,
      @NonNull MaterialCardView mvAboutToExpireTotalLayout,
      @NonNull MaterialCardView mvDueBalanceInfo, @NonNull MooText pastDueBalance,
      @NonNull MooText pastDueBalanceTxt, @NonNull MaterialCardView payPastDueBalanceBtn,
      @NonNull MooText payPastDueBalanceTxt, @NonNull ConstraintLayout userDetailLayout) {
    // Plain assignments with no checks. The references point into the live view tree, so a change
    // made through a field shows in that tree.
    this.rootView = rootView;
    this.chargesDetailBtn = chargesDetailBtn;
    this.chargesDetailIcon = chargesDetailIcon;
    this.detailChargesTxt = detailChargesTxt;
    this.guideline2 = guideline2;
    this.msAboutToExpireSeparator = msAboutToExpireSeparator;
    this.msDueSeparator = msDueSeparator;
    this.mtAboutExpiredDetailLayout = mtAboutExpiredDetailLayout;
    this.mtAboutToExpireBalance = mtAboutToExpireBalance;
    this.mtAboutToExpireBalanceTxt = mtAboutToExpireBalanceTxt;
    this.mtAboutToExpireCharges = mtAboutToExpireCharges;
    this.mtAboutToExpireInterestTotal = mtAboutToExpireInterestTotal;
    this.mtAboutToExpireInterestTotalValue = mtAboutToExpireInterestTotalValue;
    this.mtAboutToExpireOtherTotals = mtAboutToExpireOtherTotals;
    this.mtAboutToExpireOtherTotalsValue = mtAboutToExpireOtherTotalsValue;
    this.mtAboutToExpireTutionTotal = mtAboutToExpireTutionTotal;
    this.mtAboutToExpireTutionTotalValue = mtAboutToExpireTutionTotalValue;
    this.mtAccountNumber = mtAccountNumber;
    this.mtAccountNumberValue = mtAccountNumberValue;
    this.mtCampus = mtCampus;
    this.mtCampusValue = mtCampusValue;
    this.mtDueCharges = mtDueCharges;
    this.mtExpiredDetailLayout = mtExpiredDetailLayout;
    this.mtInterestTotal = mtInterestTotal;
    this.mtInterestTotalValue = mtInterestTotalValue;
    this.mtOtherTotals = mtOtherTotals;
    this.mtOtherTotalsValue = mtOtherTotalsValue;
    this.mtProgramName = mtProgramName;
    this.mtProgramNameValue = mtProgramNameValue;
    this.mtSchoolName = mtSchoolName;
    this.mtSchoolNameValue = mtSchoolNameValue;
    this.mtTutionTotal = mtTutionTotal;
    this.mtTutionTotalValue = mtTutionTotalValue;
    this.mtUserName = mtUserName;
    this.mvAboutToExpireTotalLayout = mvAboutToExpireTotalLayout;
    this.mvDueBalanceInfo = mvDueBalanceInfo;
    this.pastDueBalance = pastDueBalance;
    this.pastDueBalanceTxt = pastDueBalanceTxt;
    this.payPastDueBalanceBtn = payPastDueBalanceBtn;
    this.payPastDueBalanceTxt = payPastDueBalanceTxt;
    this.userDetailLayout = userDetailLayout;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes such as width, height and margins
   * are not resolved against any container. A caller that later adds the root somewhere has to
   * supply layout params itself.
   */
  @NonNull
  public static FragmentAccountstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is passed to the inflater so that the root receives LayoutParams
   * generated by that parent. The inflater is never told to attach.
   */
  @NonNull
  public static FragmentAccountstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_accountstatus, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach. parent
    // must be non-null whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the tree it searches is the inflated layout whether or not
    // it now sits inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_accountstatus, including one inflated elsewhere.
   * The root must be a NestedScrollView and every id below must be found. It does no inflation and
   * keeps no state beyond the returned object.
   */
  @NonNull
  public static FragmentAccountstatusBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for a deep nest of if statements. Each failed check breaks out
    // to the code after the block, and only a run in which every lookup succeeds reaches the
    // return inside it.
    missingId: {
      // id is assigned before each lookup so that it still names the view that failed when a check
      // breaks out. Assigning it after the lookup would report the previous view's id instead.
      id = R.id.chargesDetailBtn;
      // findChildViewById searches below rootView by id and returns null when nothing matches. Its
      // result goes into the declared type with no instanceof check, so a view with this id but a
      // different class fails here with a ClassCastException, not with the missing-view error.
      MaterialCardView chargesDetailBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order. When several views are absent, the error names the earliest in
      // this sequence; for example, if both chargesDetailBtn and mtCampus are gone, only
      // chargesDetailBtn is reported.
      if (chargesDetailBtn == null) {
        break missingId;
      }

      id = R.id.chargesDetailIcon;
      MooImage chargesDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargesDetailIcon == null) {
        break missingId;
      }

      id = R.id.detailChargesTxt;
      MooText detailChargesTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailChargesTxt == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.msAboutToExpireSeparator;
      MooShape msAboutToExpireSeparator = ViewBindings.findChildViewById(rootView, id);
      if (msAboutToExpireSeparator == null) {
        break missingId;
      }

      id = R.id.msDueSeparator;
      MooShape msDueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (msDueSeparator == null) {
        break missingId;
      }

      id = R.id.mtAboutExpiredDetailLayout;
      MaterialCardView mtAboutExpiredDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutExpiredDetailLayout == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireBalance;
      MooText mtAboutToExpireBalance = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireBalance == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireBalanceTxt;
      MooText mtAboutToExpireBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireBalanceTxt == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireCharges;
      MooText mtAboutToExpireCharges = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireCharges == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireInterestTotal;
      MooText mtAboutToExpireInterestTotal = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireInterestTotal == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireInterestTotalValue;
      MooText mtAboutToExpireInterestTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireInterestTotalValue == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireOtherTotals;
      MooText mtAboutToExpireOtherTotals = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireOtherTotals == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireOtherTotalsValue;
      MooText mtAboutToExpireOtherTotalsValue = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireOtherTotalsValue == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireTutionTotal;
      MooText mtAboutToExpireTutionTotal = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireTutionTotal == null) {
        break missingId;
      }

      id = R.id.mtAboutToExpireTutionTotalValue;
      MooText mtAboutToExpireTutionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (mtAboutToExpireTutionTotalValue == null) {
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

      id = R.id.mtDueCharges;
      MooText mtDueCharges = ViewBindings.findChildViewById(rootView, id);
      if (mtDueCharges == null) {
        break missingId;
      }

      id = R.id.mtExpiredDetailLayout;
      MaterialCardView mtExpiredDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtExpiredDetailLayout == null) {
        break missingId;
      }

      id = R.id.mtInterestTotal;
      MooText mtInterestTotal = ViewBindings.findChildViewById(rootView, id);
      if (mtInterestTotal == null) {
        break missingId;
      }

      id = R.id.mtInterestTotalValue;
      MooText mtInterestTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (mtInterestTotalValue == null) {
        break missingId;
      }

      id = R.id.mtOtherTotals;
      MooText mtOtherTotals = ViewBindings.findChildViewById(rootView, id);
      if (mtOtherTotals == null) {
        break missingId;
      }

      id = R.id.mtOtherTotalsValue;
      MooText mtOtherTotalsValue = ViewBindings.findChildViewById(rootView, id);
      if (mtOtherTotalsValue == null) {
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

      id = R.id.mtTutionTotal;
      MooText mtTutionTotal = ViewBindings.findChildViewById(rootView, id);
      if (mtTutionTotal == null) {
        break missingId;
      }

      id = R.id.mtTutionTotalValue;
      MooText mtTutionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (mtTutionTotalValue == null) {
        break missingId;
      }

      id = R.id.mtUserName;
      MooText mtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtUserName == null) {
        break missingId;
      }

      id = R.id.mvAboutToExpireTotalLayout;
      MaterialCardView mvAboutToExpireTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvAboutToExpireTotalLayout == null) {
        break missingId;
      }

      id = R.id.mvDueBalanceInfo;
      MaterialCardView mvDueBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (mvDueBalanceInfo == null) {
        break missingId;
      }

      id = R.id.pastDueBalance;
      MooText pastDueBalance = ViewBindings.findChildViewById(rootView, id);
      if (pastDueBalance == null) {
        break missingId;
      }

      id = R.id.pastDueBalanceTxt;
      MooText pastDueBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pastDueBalanceTxt == null) {
        break missingId;
      }

      id = R.id.payPastDueBalanceBtn;
      MaterialCardView payPastDueBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (payPastDueBalanceBtn == null) {
        break missingId;
      }

      id = R.id.payPastDueBalanceTxt;
      MooText payPastDueBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (payPastDueBalanceTxt == null) {
        break missingId;
      }

      // The last check. Once it passes, every local in this block is non-null, which is what the
      // constructor's non-null parameters rely on.
      id = R.id.userDetailLayout;
      ConstraintLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      // The cast to NestedScrollView is the only type check on the root itself, and it comes after
      // every child lookup. A root of the wrong type that still contains all the ids therefore
      // passes every check above and fails only here.
      return new FragmentAccountstatusBinding((NestedScrollView) rootView, chargesDetailBtn,
          chargesDetailIcon, detailChargesTxt, guideline2, msAboutToExpireSeparator,
          msDueSeparator, mtAboutExpiredDetailLayout, mtAboutToExpireBalance,
          mtAboutToExpireBalanceTxt, mtAboutToExpireCharges, mtAboutToExpireInterestTotal,
          mtAboutToExpireInterestTotalValue, mtAboutToExpireOtherTotals,
          mtAboutToExpireOtherTotalsValue, mtAboutToExpireTutionTotal,
          mtAboutToExpireTutionTotalValue, mtAccountNumber, mtAccountNumberValue, mtCampus,
          mtCampusValue, mtDueCharges, mtExpiredDetailLayout, mtInterestTotal,
          mtInterestTotalValue, mtOtherTotals, mtOtherTotalsValue, mtProgramName,
          mtProgramNameValue, mtSchoolName, mtSchoolNameValue, mtTutionTotal, mtTutionTotalValue,
          mtUserName, mvAboutToExpireTotalLayout, mvDueBalanceInfo, pastDueBalance,
          pastDueBalanceTxt, payPastDueBalanceBtn, payPastDueBalanceTxt, userDetailLayout);
    }
    // Turns the integer id left by the failed check back into its resource name in
    // package:type/entry form. For example, if mtCampus was the first view not found, the name
    // ends in ":id/mtCampus".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, so the
    // message points at the layout entry that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
