/*
 * Binds a summary row made of three title/value text pairs (tvAmount, tvConcept and tvDateOfMov,
 * each with its Title view) and a bottom MooShape, all under a ConstraintLayout root. The inflate
 * overloads build the tree and delegate to bind. bind searches for each of the seven required
 * children in a fixed order, then returns an immutable binding or throws, naming the first id it
 * could not find.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class SummaryRowlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape seperatorBottom;

  @NonNull
  public final MooText tvAmount;

  @NonNull
  public final MooText tvAmountTitle;

  @NonNull
  public final MooText tvConcept;

  @NonNull
  public final MooText tvConceptTitle;

  @NonNull
  public final MooText tvDateOfMov;

  @NonNull
  public final MooText tvDateOfMovTitle;

  /**
   * The constructor is private; only bind calls it, after every view has been found non-null.
   */
  private SummaryRowlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape seperatorBottom, @NonNull MooText tvAmount, @NonNull MooText tvAmountTitle,
      @NonNull MooText tvConcept, @NonNull MooText tvConceptTitle, @NonNull MooText tvDateOfMov,
      @NonNull MooText tvDateOfMovTitle) {
    this.rootView = rootView;
    this.seperatorBottom = seperatorBottom;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvConcept = tvConcept;
    this.tvConceptTitle = tvConceptTitle;
    this.tvDateOfMov = tvDateOfMov;
    this.tvDateOfMovTitle = tvDateOfMovTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachment at inflation is always false.
    // addView attaches the root only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.summary_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both seperator_bottom and tvAmount are
      // missing, the message names seperator_bottom, because the block exits at the first null.
      id = R.id.seperator_bottom;
      MooShape seperatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (seperatorBottom == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MooText tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      MooText tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvConcept;
      MooText tvConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tvConceptTitle;
      MooText tvConceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptTitle == null) {
        break missingId;
      }

      id = R.id.tvDateOfMov;
      MooText tvDateOfMov = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfMov == null) {
        break missingId;
      }

      id = R.id.tvDateOfMovTitle;
      MooText tvDateOfMovTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfMovTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The root itself is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new SummaryRowlayoutBinding((ConstraintLayout) rootView, seperatorBottom, tvAmount,
          tvAmountTitle, tvConcept, tvConceptTitle, tvDateOfMov, tvDateOfMovTitle);
    }
    // The resource name has the form package:id/entry, for example
    // "com.melralor.payments:id/tvAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
