/*
 * Binds the staff_avance_detail_list layout: a NestedScrollView root over fourteen descendants,
 * namely two ConstraintLayouts, two CardViews, three RecyclerViews, one MooShape and six MooText
 * views. inflate builds the tree and passes its root to bind, and bind may also wrap a tree
 * inflated elsewhere. bind resolves the fourteen ids one by one in declaration order and
 * constructs the binding only when every lookup succeeds; otherwise it throws an exception that
 * names the first missing id.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffAvanceDetailListBinding implements ViewBinding {
  /**
   * The top of the layout and the only view not found by id; all the public fields sit beneath it.
   */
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

  /**
   * The binding only locates the three RecyclerViews; adapters and any other setup are left to the
   * caller.
   */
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
   * Arguments are positional and several share a type, so swapping neighbours such as rvPlan and
   * rvSummary, or tvTotalFailed and tvTotalFilled, would still compile. Keep this order in step
   * with the call in bind.
   */
  private StaffAvanceDetailListBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static StaffAvanceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAvanceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root. Attaching
    // happens by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_avance_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAvanceDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out with id naming the missing view.
    // For example, if clSummary through seperator are present but tvKeyTitle is absent, the ninth
    // lookup fails and the message names tvKeyTitle, whatever later ids are also missing.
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

      // Runs only after all fourteen lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException instead.
      return new StaffAvanceDetailListBinding((NestedScrollView) rootView, clSummary,
          clTotalFailed, cvPlan, cvSummary, rvInfo, rvPlan, rvSummary, seperator, tvKeyTitle,
          tvKeyValue, tvTotalFailed, tvTotalFailedTitle, tvTotalFilled, tvTotalFilledTitle);
    }
    // Turns the int id left by the failing lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
