/*
 * Binds the child row layout, a CardView root, to twelve final fields, one of which is the root
 * card itself. inflate creates the tree and passes it to bind. bind resolves eleven children by id
 * and takes cardView straight from the root, building the object only after every lookup has
 * succeeded. A missing child ends binding with a NullPointerException naming its resource, so
 * callers never receive a partly filled binding.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceListChildRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText attendanceScore;

  @NonNull
  public final MooShape attendanceUnderline;

  /**
   * Refers to the root card itself, the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final MooShape modality;

  @NonNull
  public final MooText optionalLabel;

  @NonNull
  public final MooText optionalValue;

  @NonNull
  public final MooShape statusColor;

  @NonNull
  public final MooText statusText;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectName;

  private AttendanceListChildRowBinding(@NonNull CardView rootView,
      @NonNull MooText attendanceScore, @NonNull MooShape attendanceUnderline,
      @NonNull CardView cardView, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout mainConstraint, @NonNull MooShape modality,
      @NonNull MooText optionalLabel, @NonNull MooText optionalValue, @NonNull MooShape statusColor,
      @NonNull MooText statusText, @NonNull MooText subjectCode, @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.attendanceScore = attendanceScore;
    this.attendanceUnderline = attendanceUnderline;
    this.cardView = cardView;
    this.guideline2 = guideline2;
    this.mainConstraint = mainConstraint;
    this.modality = modality;
    this.optionalLabel = optionalLabel;
    this.optionalValue = optionalValue;
    this.statusColor = statusColor;
    this.statusText = statusText;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceListChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads reach bind, so the same checks apply whichever one is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this row's root rather than the parent, which bind
    // requires; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.attendance_list_child_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListChildRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id holds the last id tried, so after a break it names the view that failed.
    missingId: {
      // The order sets which id is reported: with attendance_score and attendance_underline found
      // but guideline2 absent, the message names guideline2 and the eight later ids are skipped.
      id = R.id.attendance_score;
      MooText attendanceScore = ViewBindings.findChildViewById(rootView, id);
      if (attendanceScore == null) {
        break missingId;
      }

      id = R.id.attendance_underline;
      MooShape attendanceUnderline = ViewBindings.findChildViewById(rootView, id);
      if (attendanceUnderline == null) {
        break missingId;
      }

      // The child search never returns the root, so the card is obtained by cast; a different root
      // type throws ClassCastException here, after only two lookups.
      CardView cardView = (CardView) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.main_constraint;
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.modality;
      MooShape modality = ViewBindings.findChildViewById(rootView, id);
      if (modality == null) {
        break missingId;
      }

      id = R.id.optional_label;
      MooText optionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabel == null) {
        break missingId;
      }

      id = R.id.optional_value;
      MooText optionalValue = ViewBindings.findChildViewById(rootView, id);
      if (optionalValue == null) {
        break missingId;
      }

      id = R.id.status_color;
      MooShape statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.status_text;
      MooText statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView.
      return new AttendanceListChildRowBinding((CardView) rootView, attendanceScore,
          attendanceUnderline, cardView, guideline2, mainConstraint, modality, optionalLabel,
          optionalValue, statusColor, statusText, subjectCode, subjectName);
    }
    // The message holds the readable resource name in package:type/name form instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
