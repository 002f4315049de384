/*
 * Gives typed access to the views of the staff_attendance_list_child_row layout. Its CardView root
 * holds the subject name and code, and a score with an underline shape. It also holds a status
 * color and text, a modality shape, an optional label and value, a guideline and an inner
 * ConstraintLayout. Both inflate methods build the tree and pass it to bind, which checks eleven
 * children by id in a fixed order and is the only caller of the private constructor. The cardView
 * field is the root itself, so it and getRoot refer to one object.
 */
package com.melralor.supportstaff.databinding;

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

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceListChildRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText attendanceScore;

  @NonNull
  public final MooShape attendanceUnderline;

  /**
   * Assigned from the root by cast, not found by lookup; same object as getRoot returns.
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

  private StaffAttendanceListChildRowBinding(@NonNull CardView rootView,
      @NonNull MooText attendanceScore, @NonNull MooShape attendanceUnderline,
      @NonNull CardView cardView, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout mainConstraint, @NonNull MooShape modality,
      @NonNull MooText optionalLabel, @NonNull MooText optionalValue,
      @NonNull MooShape statusColor, @NonNull MooText statusText, @NonNull MooText subjectCode,
      @NonNull MooText subjectName) {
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
  public static StaffAttendanceListChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceListChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row that parent's layout parameters without adding it;
    // addView below adds it only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.staff_attendance_list_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceListChildRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order and stop at the first null, with id naming it. For example, if
    // guideline2 is absent, the score and underline are found, the root is cast, and the exception
    // names guideline2.
    missingId: {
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

      // This cast falls after two lookups, so a root that is not a CardView throws
      // ClassCastException only when attendance_score and attendance_underline are present.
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

      // The first and fourth arguments are the same CardView.
      return new StaffAttendanceListChildRowBinding((CardView) rootView, attendanceScore,
          attendanceUnderline, cardView, guideline2, mainConstraint, modality, optionalLabel,
          optionalValue, statusColor, statusText, subjectCode, subjectName);
    }
    // Reached only through a break; the resource name of id appears in the message so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
