/*
 * Connects the termsconditions_detail_fragment layout to typed references for its FrameLayout root
 * and eighteen required child views. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree they already hold. bind resolves
 * every id before it constructs anything, so an instance never holds a missing view. After
 * construction the references are final and shared by everyone holding the binding, and getRoot
 * returns the top view for adding to a parent.
 */
package com.melralor.termsconditions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.termsconditions.R;

/**
 * Only bind creates instances, because the constructor is private, and every public field is final
 * and non-null once bind succeeds.
 */
public final class TermsconditionsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgConstraint;

  @NonNull
  public final MooText btnAgree;

  @NonNull
  public final MooText btnDisagre;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Switch checkSwitch;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final GenericStatesLayout termsAndConditionState;

  @NonNull
  public final MooText termsConsent;

  @NonNull
  public final MooText termsDescription;

  @NonNull
  public final NestedScrollView termsDescriptionContainer;

  @NonNull
  public final MooWebView termsDescriptionWeb;

  @NonNull
  public final ConstraintLayout termsParent;

  @NonNull
  public final MooText termsPublishedDate;

  @NonNull
  public final SwipeRefreshLayout termsRefreshLayout;

  @NonNull
  public final MooText termsTitle;

  /**
   * The constructor only stores references, because bind has already checked each value for null.
   * Its argument order must match the call in bind: many parameters share a type such as MooText,
   * so swapping two of them would still compile.
   */
  private TermsconditionsDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgConstraint, @NonNull MooText btnAgree,
      @NonNull MooText btnDisagre, @NonNull LinearLayout buttonsContainer,
      @NonNull Switch checkSwitch, @NonNull LinearLayout group, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull LinearLayout switchContainer,
      @NonNull GenericStatesLayout termsAndConditionState, @NonNull MooText termsConsent,
      @NonNull MooText termsDescription, @NonNull NestedScrollView termsDescriptionContainer,
      @NonNull MooWebView termsDescriptionWeb, @NonNull ConstraintLayout termsParent,
      @NonNull MooText termsPublishedDate, @NonNull SwipeRefreshLayout termsRefreshLayout,
      @NonNull MooText termsTitle) {
    this.rootView = rootView;
    this.bgConstraint = bgConstraint;
    this.btnAgree = btnAgree;
    this.btnDisagre = btnDisagre;
    this.buttonsContainer = buttonsContainer;
    this.checkSwitch = checkSwitch;
    this.group = group;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.switchContainer = switchContainer;
    this.termsAndConditionState = termsAndConditionState;
    this.termsConsent = termsConsent;
    this.termsDescription = termsDescription;
    this.termsDescriptionContainer = termsDescriptionContainer;
    this.termsDescriptionWeb = termsDescriptionWeb;
    this.termsParent = termsParent;
    this.termsPublishedDate = termsPublishedDate;
    this.termsRefreshLayout = termsRefreshLayout;
    this.termsTitle = termsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds getRoot somewhere.
   */
  @NonNull
  public static TermsconditionsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsconditionsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout params and the
    // explicit addView below adds the tree exactly once.
    View root = inflater.inflate(R.layout.termsconditions_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // the tree has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only when all
   * of them are found. If a lookup fails, it throws rather than returning null.
   */
  @NonNull
  public static TermsconditionsDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break jumps to the error path with id still
    // naming that view. For example, if btn_disagre is absent, id equals R.id.btn_disagre when the
    // break runs, and the lookups after it are skipped.
    missingId: {
      id = R.id.bg_constraint;
      ConstraintLayout bgConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bgConstraint == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      MooText btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagre;
      MooText btnDisagre = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagre == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.check_switch;
      Switch checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_state;
      GenericStatesLayout termsAndConditionState = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionState == null) {
        break missingId;
      }

      id = R.id.terms_consent;
      MooText termsConsent = ViewBindings.findChildViewById(rootView, id);
      if (termsConsent == null) {
        break missingId;
      }

      id = R.id.terms_description;
      MooText termsDescription = ViewBindings.findChildViewById(rootView, id);
      if (termsDescription == null) {
        break missingId;
      }

      id = R.id.terms_description_container;
      NestedScrollView termsDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.terms_description_web;
      MooWebView termsDescriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionWeb == null) {
        break missingId;
      }

      id = R.id.terms_parent;
      ConstraintLayout termsParent = ViewBindings.findChildViewById(rootView, id);
      if (termsParent == null) {
        break missingId;
      }

      id = R.id.terms_published_date;
      MooText termsPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (termsPublishedDate == null) {
        break missingId;
      }

      id = R.id.terms_refresh_layout;
      SwipeRefreshLayout termsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.terms_title;
      MooText termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the cast requires the layout's root
      // to be a FrameLayout.
      return new TermsconditionsDetailFragmentBinding((FrameLayout) rootView, bgConstraint,
          btnAgree, btnDisagre, buttonsContainer, checkSwitch, group, guideline, guideline2,
          switchContainer, termsAndConditionState, termsConsent, termsDescription,
          termsDescriptionContainer, termsDescriptionWeb, termsParent, termsPublishedDate,
          termsRefreshLayout, termsTitle);
    }
    // Turns the numeric id into a resource name of the form package:type/entry, so the message
    // names the view; for example, it ends in id/terms_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between the layout and its ids fail at bind time instead of
    // leaving a null in a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
