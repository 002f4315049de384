/*
 * Binds the views of the fragment_paymentfees layout to typed final fields, with a
 * CoordinatorLayout as the root. The two inflate overloads inflate the layout and pass the result
 * to bind. bind looks up each required child by id and reports the first missing one through a
 * NullPointerException that carries its resource name; otherwise it builds the instance through
 * the private constructor. One field, mainContent, is not looked up at all: it is the root view
 * itself, so it and the private rootView field refer to the same object. Text and shape fields are
 * declared with MooText and MooShape classes from two different packages, so fields with similar
 * roles can have different declared classes.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.payments.R;

/**
 * Only bind creates instances; the fields are final and tied to the single CoordinatorLayout tree
 * passed to it, so a replaced tree needs a new binding.
 */
public final class FragmentPaymentfeesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MooShape abonoHighlighter;

  @NonNull
  public final MooText abonoTab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout balanceAmtHolder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the same object as rootView because bind assigns the root to it directly; it is public,
   * whereas rootView is reached through getRoot.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The MooText imported in this file is the theme-package class; this field and the other fully
   * qualified text fields below use the widget-package MooText instead, so the two groups are
   * declared with different classes.
   */
  @NonNull
  public final com.melralor.core.ui.components.widget.MooText numAccountsTxt;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText numAccountsValueTxt;

  @NonNull
  public final MooText paymentConceptsCount;

  @NonNull
  public final MooShape paymentConceptsHighlighter;

  @NonNull
  public final MooText paymentConceptsTab;

  @NonNull
  public final ViewPager paymentViewpager;

  @NonNull
  public final MooShape tabSeparator;

  @NonNull
  public final LinearLayoutCompat totalDueBalanceHolder;

  @NonNull
  public final LinearLayoutCompat totalExpiredBalanceHolder;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText totalExpiredBalanceTxt;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText totalExpiredBalanceValue;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText totalduebalanceTxt;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText totalduebalanceValue;

  @NonNull
  public final ConstraintLayout userDetailLayout;

  @NonNull
  public final com.melralor.core.ui.components.widget.MooText usernameTxt;

  /**
   * Unlike abonoHighlighter, paymentConceptsHighlighter and tabSeparator, which use the imported
   * theme-package MooShape, this separator is declared with the widget-package MooShape.
   */
  @NonNull
  public final com.melralor.core.ui.components.widget.MooShape verticalSeparator;

  /**
   * Receives the root and twenty-three views in bind's order; mainContent arrives as the same
   * reference as rootView, so the two parameters always point at one CoordinatorLayout.
   */
  private FragmentPaymentfeesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MooShape abonoHighlighter, @NonNull MooText abonoTab, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout balanceAmtHolder,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Guideline guideline,
      @NonNull CoordinatorLayout mainContent,
      @NonNull com.melralor.core.ui.components.widget.MooText numAccountsTxt,
      @NonNull com.melralor.core.ui.components.widget.MooText numAccountsValueTxt,
      @NonNull MooText paymentConceptsCount,
      @NonNull MooShape paymentConceptsHighlighter, @NonNull MooText paymentConceptsTab,
      @NonNull ViewPager paymentViewpager, @NonNull MooShape tabSeparator,
      @NonNull LinearLayoutCompat totalDueBalanceHolder,
      @NonNull LinearLayoutCompat totalExpiredBalanceHolder,
      @NonNull com.melralor.core.ui.components.widget.MooText totalExpiredBalanceTxt,
      @NonNull com.melralor.core.ui.components.widget.MooText totalExpiredBalanceValue,
      @NonNull com.melralor.core.ui.components.widget.MooText totalduebalanceTxt,
      @NonNull com.melralor.core.ui.components.widget.MooText totalduebalanceValue,
      @NonNull ConstraintLayout userDetailLayout,
      @NonNull com.melralor.core.ui.components.widget.MooText usernameTxt,
      @NonNull com.melralor.core.ui.components.widget.MooShape verticalSeparator) {
    this.rootView = rootView;
    this.abonoHighlighter = abonoHighlighter;
    this.abonoTab = abonoTab;
    this.appBar = appBar;
    this.balanceAmtHolder = balanceAmtHolder;
    this.collapsingToolbar = collapsingToolbar;
    this.guideline = guideline;
    this.mainContent = mainContent;
    this.numAccountsTxt = numAccountsTxt;
    this.numAccountsValueTxt = numAccountsValueTxt;
    this.paymentConceptsCount = paymentConceptsCount;
    this.paymentConceptsHighlighter = paymentConceptsHighlighter;
    this.paymentConceptsTab = paymentConceptsTab;
    this.paymentViewpager = paymentViewpager;
    this.tabSeparator = tabSeparator;
    this.totalDueBalanceHolder = totalDueBalanceHolder;
    this.totalExpiredBalanceHolder = totalExpiredBalanceHolder;
    this.totalExpiredBalanceTxt = totalExpiredBalanceTxt;
    this.totalExpiredBalanceValue = totalExpiredBalanceValue;
    this.totalduebalanceTxt = totalduebalanceTxt;
    this.totalduebalanceValue = totalduebalanceValue;
    this.userDetailLayout = userDetailLayout;
    this.usernameTxt = usernameTxt;
    this.verticalSeparator = verticalSeparator;
  }

  /**
   * Returns the same object that the public mainContent field holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root receives no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPaymentfeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which bind needs; a given parent only supplies layout params, and attaching
    // is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_paymentfees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, for example a fragment's existing view, and
   * is also the last step of both inflate overloads.
   */
  @NonNull
  public static FragmentPaymentfeesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // set to the first missing view in the listed order; if both guideline and paymentViewpager
    // were absent, the error would name guideline, because it is checked earlier.
    missingId: {
      id = R.id.abonoHighlighter;
      MooShape abonoHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (abonoHighlighter == null) {
        break missingId;
      }

      id = R.id.abonoTab;
      MooText abonoTab = ViewBindings.findChildViewById(rootView, id);
      if (abonoTab == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balanceAmtHolder;
      ConstraintLayout balanceAmtHolder = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmtHolder == null) {
        break missingId;
      }

      // The layout id here is the snake_case collapsing_toolbar while the field is
      // collapsingToolbar, so renaming that id in the layout means changing this line as well as
      // the R reference.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root doubles as mainContent, so there is no lookup or null check and id is left
      // unchanged; a root that is not a CoordinatorLayout throws ClassCastException at this cast,
      // before the remaining children are searched.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.numAccountsTxt;
      com.melralor.core.ui.components.widget.MooText numAccountsTxt = ViewBindings.findChildViewById(rootView, id);
      if (numAccountsTxt == null) {
        break missingId;
      }

      id = R.id.numAccountsValueTxt;
      com.melralor.core.ui.components.widget.MooText numAccountsValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (numAccountsValueTxt == null) {
        break missingId;
      }

      id = R.id.paymentConceptsCount;
      MooText paymentConceptsCount = ViewBindings.findChildViewById(rootView, id);
      if (paymentConceptsCount == null) {
        break missingId;
      }

      id = R.id.paymentConceptsHighlighter;
      MooShape paymentConceptsHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (paymentConceptsHighlighter == null) {
        break missingId;
      }

      id = R.id.paymentConceptsTab;
      MooText paymentConceptsTab = ViewBindings.findChildViewById(rootView, id);
      if (paymentConceptsTab == null) {
        break missingId;
      }

      id = R.id.paymentViewpager;
      ViewPager paymentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewpager == null) {
        break missingId;
      }

      id = R.id.tabSeparator;
      MooShape tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.totalDueBalanceHolder;
      LinearLayoutCompat totalDueBalanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalDueBalanceHolder == null) {
        break missingId;
      }

      id = R.id.totalExpiredBalanceHolder;
      LinearLayoutCompat totalExpiredBalanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalExpiredBalanceHolder == null) {
        break missingId;
      }

      id = R.id.totalExpiredBalanceTxt;
      com.melralor.core.ui.components.widget.MooText totalExpiredBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalExpiredBalanceTxt == null) {
        break missingId;
      }

      id = R.id.totalExpiredBalanceValue;
      com.melralor.core.ui.components.widget.MooText totalExpiredBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalExpiredBalanceValue == null) {
        break missingId;
      }

      id = R.id.totalduebalanceTxt;
      com.melralor.core.ui.components.widget.MooText totalduebalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalduebalanceTxt == null) {
        break missingId;
      }

      id = R.id.totalduebalanceValue;
      com.melralor.core.ui.components.widget.MooText totalduebalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalduebalanceValue == null) {
        break missingId;
      }

      id = R.id.userDetailLayout;
      ConstraintLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      com.melralor.core.ui.components.widget.MooText usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      com.melralor.core.ui.components.widget.MooShape verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // This cast repeats the one made for mainContent and cannot fail once that one has
      // succeeded.
      return new FragmentPaymentfeesBinding((CoordinatorLayout) rootView, abonoHighlighter, abonoTab,
          appBar, balanceAmtHolder, collapsingToolbar, guideline, mainContent, numAccountsTxt,
          numAccountsValueTxt, paymentConceptsCount, paymentConceptsHighlighter, paymentConceptsTab,
          paymentViewpager, tabSeparator, totalDueBalanceHolder, totalExpiredBalanceHolder,
          totalExpiredBalanceTxt, totalExpiredBalanceValue, totalduebalanceTxt, totalduebalanceValue,
          userDetailLayout, usernameTxt, verticalSeparator);
    }
    // Reached only by a break, after which id names the first absent view; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
