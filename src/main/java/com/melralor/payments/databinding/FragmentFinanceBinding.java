/*
 * Holds typed references to the views of the fragment_finance layout, whose root is a
 * RelativeLayout: two CardViews, two MooImages, two MooShapes, three MooTexts and three
 * Guidelines. Either inflate method passes the inflated root to bind, which checks the twelve
 * children in declaration order and calls the private constructor only when all of them exist. A
 * missing child stops the search at that ID and is reported as a NullPointerException naming it,
 * and the root must be a RelativeLayout or the final cast fails.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAccountStatus;

  @NonNull
  public final CardView cvOtherServices;

  /**
   * The three guidelines come from the snake-case IDs guide_acc, guide_other and guide_top; bind
   * requires each of them even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideAcc;

  @NonNull
  public final Guideline guideOther;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final MooImage miAccountStatus;

  @NonNull
  public final MooImage miOtherService;

  @NonNull
  public final MooShape msAccountStatus;

  @NonNull
  public final MooShape msOtherService;

  @NonNull
  public final MooText tvAccountTitle;

  @NonNull
  public final MooText tvFinanceTitle;

  @NonNull
  public final MooText tvOtherServiceTitle;

  /**
   * Reached only from bind. Arguments are positional and several share a type, so the call in bind
   * must keep this order for each field to point at the right view.
   */
  private FragmentFinanceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAccountStatus, @NonNull CardView cvOtherServices,
      @NonNull Guideline guideAcc, @NonNull Guideline guideOther, @NonNull Guideline guideTop,
      @NonNull MooImage miAccountStatus, @NonNull MooImage miOtherService,
      @NonNull MooShape msAccountStatus, @NonNull MooShape msOtherService,
      @NonNull MooText tvAccountTitle, @NonNull MooText tvFinanceTitle,
      @NonNull MooText tvOtherServiceTitle) {
    this.rootView = rootView;
    this.cvAccountStatus = cvAccountStatus;
    this.cvOtherServices = cvOtherServices;
    this.guideAcc = guideAcc;
    this.guideOther = guideOther;
    this.guideTop = guideTop;
    this.miAccountStatus = miAccountStatus;
    this.miOtherService = miOtherService;
    this.msAccountStatus = msAccountStatus;
    this.msOtherService = msOtherService;
    this.tvAccountTitle = tvAccountTitle;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvOtherServiceTitle = tvOtherServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root, which bind needs.
    // Adding the root to the parent happens separately and throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Exits through break with id naming the failed lookup. Because of the order below, a layout
    // missing both guide_top and miOtherService reports guide_top, since it is checked first.
    missingId: {
      id = R.id.cvAccountStatus;
      CardView cvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountStatus == null) {
        break missingId;
      }

      id = R.id.cvOtherServices;
      CardView cvOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherServices == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants for this ID and
      // returns null when nothing matches.
      id = R.id.guide_acc;
      Guideline guideAcc = ViewBindings.findChildViewById(rootView, id);
      if (guideAcc == null) {
        break missingId;
      }

      id = R.id.guide_other;
      Guideline guideOther = ViewBindings.findChildViewById(rootView, id);
      if (guideOther == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.miAccountStatus;
      MooImage miAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (miAccountStatus == null) {
        break missingId;
      }

      id = R.id.miOtherService;
      MooImage miOtherService = ViewBindings.findChildViewById(rootView, id);
      if (miOtherService == null) {
        break missingId;
      }

      id = R.id.msAccountStatus;
      MooShape msAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (msAccountStatus == null) {
        break missingId;
      }

      id = R.id.msOtherService;
      MooShape msOtherService = ViewBindings.findChildViewById(rootView, id);
      if (msOtherService == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      MooText tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvFinanceTitle;
      MooText tvFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherServiceTitle;
      MooText tvOtherServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherServiceTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws a ClassCastException if
      // the layout's root is of another type.
      return new FragmentFinanceBinding((RelativeLayout) rootView, cvAccountStatus, cvOtherServices,
          guideAcc, guideOther, guideTop, miAccountStatus, miOtherService, msAccountStatus,
          msOtherService, tvAccountTitle, tvFinanceTitle, tvOtherServiceTitle);
    }
    // Turns the failed ID back into its package:id/name string for the message; for example, the
    // message ends in id/guide_acc when that guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
