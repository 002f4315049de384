/*
 * Binds the views of the staff_attendance_student_summary_list_row layout to typed fields, either
 * after inflate creates the layout or when bind is handed an existing root.
 * StaffAttendanceStudentSummaryFragmentViewBinding builds one of these over its summary child, so
 * a view missing here also makes that binding fail. The root RelativeLayout is exposed twice,
 * through getRoot and as cardView, because bind takes cardView from the root rather than from a
 * child lookup.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MooText attendancePercentage;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape statusColor;

  @NonNull
  public final MooText studentEmail;

  @NonNull
  public final MooImage studentImage;

  @NonNull
  public final MooText studentName;

  private StaffAttendanceStudentSummaryListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MooText attendancePercentage, @NonNull RelativeLayout cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape statusColor,
      @NonNull MooText studentEmail, @NonNull MooImage studentImage, @NonNull MooText studentName) {
    this.rootView = rootView;
    this.attendancePercentage = attendancePercentage;
    this.cardView = cardView;
    this.constraint = constraint;
    this.statusColor = statusColor;
    this.studentEmail = studentEmail;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, which is also cardView.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use its layout params without attaching;
    // when attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryListRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order; if only student_name is missing, the five checks before it pass
    // and the message names student_name.
    missingId: {
      id = R.id.attendancePercentage;
      MooText attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's descendants, so the root's own view is taken by
      // cast; a root that is not a RelativeLayout throws ClassCastException here before constraint
      // is looked up.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.status_color;
      MooShape statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.student_email;
      MooText studentEmail = ViewBindings.findChildViewById(rootView, id);
      if (studentEmail == null) {
        break missingId;
      }

      id = R.id.student_image;
      MooImage studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_name;
      MooText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new StaffAttendanceStudentSummaryListRowBinding((RelativeLayout) rootView,
          attendancePercentage, cardView, constraint, statusColor, studentEmail, studentImage,
          studentName);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
