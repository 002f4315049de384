/*
 * Inflates a ConstraintLayout and binds eleven required descendants into public final fields.
 * These are a nested ConstraintLayout, a divider MooShape, MooImage and MooText views, a Group, a
 * Guideline, a LinearLayout, a RecyclerView and a CardView. bind searches for them one by one in
 * the order the fields are declared, throwing on the first one absent, and only then builds the
 * binding. Callers read the fields after either inflate overload returns; the binding never
 * re-queries the hierarchy.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptFragmentListRowSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewConstraintLayout;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooImage goToSummaryImage;

  @NonNull
  public final MooText goToSummaryText;

  @NonNull
  public final MooText gpaText;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooImage infoImage;

  @NonNull
  public final MooText infoText;

  @NonNull
  public final LinearLayout moreInfoBlock;

  @NonNull
  public final RecyclerView recyclerViewSummary;

  @NonNull
  public final CardView summaryCardView;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument was found
   * non-null before this runs.
   */
  private TranscriptFragmentListRowSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewConstraintLayout, @NonNull MooShape divider,
      @NonNull MooImage goToSummaryImage, @NonNull MooText goToSummaryText,
      @NonNull MooText gpaText, @NonNull Group group2, @NonNull Guideline guidelineStart,
      @NonNull MooImage infoImage, @NonNull MooText infoText, @NonNull LinearLayout moreInfoBlock,
      @NonNull RecyclerView recyclerViewSummary, @NonNull CardView summaryCardView) {
    this.rootView = rootView;
    this.cardViewConstraintLayout = cardViewConstraintLayout;
    this.divider = divider;
    this.goToSummaryImage = goToSummaryImage;
    this.goToSummaryText = goToSummaryText;
    this.gpaText = gpaText;
    this.group2 = group2;
    this.guidelineStart = guidelineStart;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.moreInfoBlock = moreInfoBlock;
    this.recyclerViewSummary = recyclerViewSummary;
    this.summaryCardView = summaryCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentListRowSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentListRowSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of being passed through, so bind always
    // receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.transcript_fragment_list_row_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentListRowSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. When several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.card_view_constraint_layout;
      ConstraintLayout cardViewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConstraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      MooShape divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_to_summary_image;
      MooImage goToSummaryImage = ViewBindings.findChildViewById(rootView, id);
      if (goToSummaryImage == null) {
        break missingId;
      }

      id = R.id.go_to_summary_text;
      MooText goToSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (goToSummaryText == null) {
        break missingId;
      }

      id = R.id.gpa_text;
      MooText gpaText = ViewBindings.findChildViewById(rootView, id);
      if (gpaText == null) {
        break missingId;
      }

      // A Group and a Guideline are found by id like ordinary views, since both exist in the
      // hierarchy, so a layout lacking either fails binding just as a missing text view would.
      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.info_image;
      MooImage infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      MooText infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.more_info_block;
      LinearLayout moreInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBlock == null) {
        break missingId;
      }

      id = R.id.recycler_view_summary;
      RecyclerView recyclerViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSummary == null) {
        break missingId;
      }

      id = R.id.summary_card_view;
      CardView summaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardView == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here. The root is cast last, so a root of another type
      // throws ClassCastException.
      return new TranscriptFragmentListRowSummaryBinding((ConstraintLayout) rootView,
          cardViewConstraintLayout, divider, goToSummaryImage, goToSummaryText, gpaText, group2,
          guidelineStart, infoImage, infoText, moreInfoBlock, recyclerViewSummary, summaryCardView);
    }
    // For example, if divider exists but go_to_summary_image does not, id still holds
    // go_to_summary_image's value. The message then carries that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
