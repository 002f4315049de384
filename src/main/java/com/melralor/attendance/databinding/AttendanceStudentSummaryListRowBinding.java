/*
 * Wraps an inflated attendance student summary row and exposes each of its required child views as
 * a final field. Both inflate overloads end in bind, which looks up six ids under the root in a
 * fixed order. It then either builds the holder or throws for the first id it cannot find. The
 * fragment binding also calls bind directly on the view in its slot 2.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MooText attendancePercentage;

  /**
   * Same object as rootView, because the row root itself serves as the card.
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

  private AttendanceStudentSummaryListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MooText attendancePercentage, @NonNull RelativeLayout cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape statusColor,
      @NonNull MooText studentEmail, @NonNull MooImage studentImage,
      @NonNull MooText studentName) {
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
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the row root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach. With true, the inflater would return
    // the parent, and bind would cast the parent to RelativeLayout instead of reaching the row
    // root. The requested attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.attendance_student_summary_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryListRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below.
    missingId: {
      id = R.id.attendancePercentage;
      MooText attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view error.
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

      return new AttendanceStudentSummaryListRowBinding((RelativeLayout) rootView, attendancePercentage,
          cardView, constraint, statusColor, studentEmail, studentImage, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if student_email is missing, the first three lookups pass, the fourth breaks out,
    // and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
