/*
 * Binds the views of the amount_rowlayout layout to typed, non-null fields so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree and passes
 * it to bind, or from bind on a tree built elsewhere. bind looks up each child by id and throws if
 * any is absent. The outer ConstraintLayout is returned by getRoot and is also the
 * constraintHolder field.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class AmountRowlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clQuantityLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintHolder;

  @NonNull
  public final MooImage ivAdd;

  @NonNull
  public final MooText tvAmount;

  @NonNull
  public final MooText tvQuantity;

  @NonNull
  public final MooImage tvSubtract;

  @NonNull
  public final MooText tvTitleAmount;

  @NonNull
  public final MooText tvTotalAmount;

  /**
   * Private, so bind is the only creator, and every field is set from a successful lookup or from
   * the root cast.
   */
  private AmountRowlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clQuantityLayout, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintHolder, @NonNull MooImage ivAdd,
      @NonNull MooText tvAmount, @NonNull MooText tvQuantity, @NonNull MooImage tvSubtract,
      @NonNull MooText tvTitleAmount, @NonNull MooText tvTotalAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clQuantityLayout = clQuantityLayout;
    this.clTop = clTop;
    this.constraintHolder = constraintHolder;
    this.ivAdd = ivAdd;
    this.tvAmount = tvAmount;
    this.tvQuantity = tvQuantity;
    this.tvSubtract = tvSubtract;
    this.tvTitleAmount = tvTitleAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root itself. Attaching then
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.amount_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountRowlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in constructor order, so if both tvAmount and tvTitleAmount are absent, id ends
    // as R.id.tvAmount and only that one is reported.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, which is why the root-backed field is taken by a cast instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clQuantityLayout;
      ConstraintLayout clQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (clQuantityLayout == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout constraintHolder = (ConstraintLayout) rootView;

      id = R.id.ivAdd;
      MooImage ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MooText tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      MooText tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSubtract;
      MooImage tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      MooText tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      MooText tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new AmountRowlayoutBinding((ConstraintLayout) rootView, cardView, clQuantityLayout,
          clTop, constraintHolder, ivAdd, tvAmount, tvQuantity, tvSubtract, tvTitleAmount,
          tvTotalAmount);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
