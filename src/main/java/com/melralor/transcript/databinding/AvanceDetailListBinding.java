/*
 * Binds the avance_detail_list layout, rooted in a NestedScrollView, to typed references for its
 * summary and plan cards, three RecyclerViews, a MooShape seperator and several key and total text
 * views. inflate creates the tree and passes it to bind, which resolves all fourteen ids in a
 * fixed order before building the instance. A missing view stops the lookups at that point and
 * becomes a NullPointerException that names it, so a constructed binding holds no null field.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.transcript.R;

public final class AvanceDetailListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ConstraintLayout clTotalFailed;

  @NonNull
  public final CardView cvPlan;

  @NonNull
  public final CardView cvSummary;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final MooShape seperator;

  @NonNull
  public final MooText tvKeyTitle;

  @NonNull
  public final MooText tvKeyValue;

  @NonNull
  public final MooText tvTotalFailed;

  @NonNull
  public final MooText tvTotalFailedTitle;

  @NonNull
  public final MooText tvTotalFilled;

  @NonNull
  public final MooText tvTotalFilledTitle;

  /**
   * The constructor only stores references. Its argument order must follow the call in bind,
   * because several parameters share a type and a swap would still compile.
   */
  private AvanceDetailListBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSummary, @NonNull ConstraintLayout clTotalFailed,
      @NonNull CardView cvPlan, @NonNull CardView cvSummary, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvSummary, @NonNull MooShape seperator,
      @NonNull MooText tvKeyTitle, @NonNull MooText tvKeyValue, @NonNull MooText tvTotalFailed,
      @NonNull MooText tvTotalFailedTitle, @NonNull MooText tvTotalFilled,
      @NonNull MooText tvTotalFilledTitle) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.clTotalFailed = clTotalFailed;
    this.cvPlan = cvPlan;
    this.cvSummary = cvSummary;
    this.rvInfo = rvInfo;
    this.rvPlan = rvPlan;
    this.rvSummary = rvSummary;
    this.seperator = seperator;
    this.tvKeyTitle = tvKeyTitle;
    this.tvKeyValue = tvKeyValue;
    this.tvTotalFailed = tvTotalFailed;
    this.tvTotalFailedTitle = tvTotalFailedTitle;
    this.tvTotalFilled = tvTotalFilled;
    this.tvTotalFilledTitle = tvTotalFilledTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds getRoot.
   */
  @NonNull
  public static AvanceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvanceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; a given parent only supplies
    // layout params, and the explicit addView below adds the tree once.
    View root = inflater.inflate(R.layout.avance_detail_list, parent, false);
    // An attachToParent of true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order, so when several are missing only the first is reported;
   * for example, clSummary is reported before rvPlan.
   */
  @NonNull
  public static AvanceDetailListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each break leaves id set to the lookup that failed, while a full pass reaches the return and
    // never runs the code after the block.
    missingId: {
      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.clTotalFailed;
      ConstraintLayout clTotalFailed = ViewBindings.findChildViewById(rootView, id);
      if (clTotalFailed == null) {
        break missingId;
      }

      id = R.id.cvPlan;
      CardView cvPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvPlan == null) {
        break missingId;
      }

      id = R.id.cvSummary;
      CardView cvSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvSummary == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      // The id is spelled seperator, and it has to match the id in the layout exactly for this
      // lookup to succeed.
      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tvKeyTitle;
      MooText tvKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTitle == null) {
        break missingId;
      }

      id = R.id.tvKeyValue;
      MooText tvKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalFailed;
      MooText tvTotalFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailed == null) {
        break missingId;
      }

      id = R.id.tvTotalFailedTitle;
      MooText tvTotalFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFilled;
      MooText tvTotalFilled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFilled == null) {
        break missingId;
      }

      id = R.id.tvTotalFilledTitle;
      MooText tvTotalFilledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFilledTitle == null) {
        break missingId;
      }

      return new AvanceDetailListBinding((NestedScrollView) rootView, clSummary, clTotalFailed,
          cvPlan, cvSummary, rvInfo, rvPlan, rvSummary, seperator, tvKeyTitle, tvKeyValue,
          tvTotalFailed, tvTotalFailedTitle, tvTotalFilled, tvTotalFilledTitle);
    }
    // The name has the form package:type/entry; for example, it ends in id/tvTotalFilled if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
