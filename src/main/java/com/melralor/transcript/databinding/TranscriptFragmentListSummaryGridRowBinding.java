/*
 * Binds the children of the summary grid row layout to typed, final fields: a ConstraintLayout
 * root holding three guidelines plus a key text and a value text. Both inflate overloads end in
 * bind. bind looks up every child by id and is the only caller of the private constructor. Each
 * binding object therefore stays tied to the one view tree it was built from.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptFragmentListSummaryGridRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MooText summaryKeyText;

  @NonNull
  public final MooText summaryValueText;

  private TranscriptFragmentListSummaryGridRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull MooText summaryKeyText,
      @NonNull MooText summaryValueText) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.summaryKeyText = summaryKeyText;
    this.summaryValueText = summaryValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentListSummaryGridRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentListSummaryGridRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the row root rather
    // than the parent, and that root is what bind needs. Passing the parent still lets the root's
    // layout params be generated from it.
    View root = inflater.inflate(R.layout.transcript_fragment_list_summary_grid_row, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentListSummaryGridRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id naming the first
    // child not found. The order is guideline_end, guideline_start, guideline_top,
    // summary_key_text, summary_value_text. For example, if guideline_top is absent, the first two
    // lookups pass and the message names guideline_top.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.summary_key_text;
      MooText summaryKeyText = ViewBindings.findChildViewById(rootView, id);
      if (summaryKeyText == null) {
        break missingId;
      }

      id = R.id.summary_value_text;
      MooText summaryValueText = ViewBindings.findChildViewById(rootView, id);
      if (summaryValueText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view exception.
      return new TranscriptFragmentListSummaryGridRowBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, guidelineTop, summaryKeyText, summaryValueText);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
