/*
 * Binds the transcript row item layout to typed fields: a CardView root with three guidelines and
 * five texts for subject code, name, term, grade and status. Both inflate overloads end in bind,
 * which checks the children in a fixed order and builds the object through the private
 * constructor. The root card is held twice, as rootView and as subjectCardView.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.transcript.R;

public final class TranscriptRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The same CardView as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView subjectCardView;

  @NonNull
  public final MooText tvGrade;

  @NonNull
  public final MooText tvStatus;

  @NonNull
  public final MooText tvSubjectCode;

  @NonNull
  public final MooText tvSubjectName;

  @NonNull
  public final MooText tvSubjectTerm;

  private TranscriptRowItemBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull CardView subjectCardView, @NonNull MooText tvGrade, @NonNull MooText tvStatus,
      @NonNull MooText tvSubjectCode, @NonNull MooText tvSubjectName,
      @NonNull MooText tvSubjectTerm) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.subjectCardView = subjectCardView;
    this.tvGrade = tvGrade;
    this.tvStatus = tvStatus;
    this.tvSubjectCode = tvSubjectCode;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectTerm = tvSubjectTerm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that the card itself, not the parent, is the view handed
    // to bind.
    View root = inflater.inflate(R.layout.transcript_row_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the missing child. The
    // order is guideline, guideline_bottom, guideline_top, tvGrade, tvStatus, tvSubjectCode,
    // tvSubjectName, tvSubjectTerm. If only tvStatus is absent, the first four lookups pass and
    // the message names tvStatus.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The cast comes after the three guideline lookups. A layout missing a guideline therefore
      // reports that id before a wrong root type is noticed, while a wrong root type with all
      // guidelines present throws ClassCastException here.
      CardView subjectCardView = (CardView) rootView;

      id = R.id.tvGrade;
      MooText tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MooText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubjectCode;
      MooText tvSubjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCode == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      MooText tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvSubjectTerm;
      MooText tvSubjectTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTerm == null) {
        break missingId;
      }

      return new TranscriptRowItemBinding((CardView) rootView, guideline, guidelineBottom,
          guidelineTop, subjectCardView, tvGrade, tvStatus, tvSubjectCode, tvSubjectName,
          tvSubjectTerm);
    }
    // getResourceName gives the id's "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
