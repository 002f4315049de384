/*
 * Binds one transcript row, the staff_transcript_row_item layout, whose root is a CardView. It
 * holds eight views found by id: three Guidelines and five MooText views. A ninth reference,
 * subjectCardView, is not looked up at all; it is the root itself. inflate creates the root and
 * passes it to bind. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so a binding exists only when all eight are present.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffTranscriptRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Same object as rootView; bind takes it from the root rather than from an id lookup.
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

  /**
   * Called only by bind, after every lookup has succeeded, with subjectCardView and rootView being
   * the same CardView.
   */
  private StaffTranscriptRowItemBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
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

  /**
   * Without a parent, the row root receives no parent-generated LayoutParams.
   */
  @NonNull
  public static StaffTranscriptRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffTranscriptRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach returns the row root itself, which bind needs, while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.staff_transcript_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffTranscriptRowItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id holding that view's id. The first missing view in this
    // order is the one named, so guideline_top would be reported ahead of tvGrade.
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

      // The root is cast to CardView instead of being looked up, so this step can never take the
      // missing-view path. A root of another type throws ClassCastException here.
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

      // rootView and subjectCardView are the same CardView, so getRoot and subjectCardView return
      // the same view.
      return new StaffTranscriptRowItemBinding((CardView) rootView, guideline, guidelineBottom,
          guidelineTop, subjectCardView, tvGrade, tvStatus, tvSubjectCode, tvSubjectName,
          tvSubjectTerm);
    }
    // The numeric id becomes its full resource name, which is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
