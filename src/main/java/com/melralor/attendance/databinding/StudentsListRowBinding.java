/*
 * Binds R.layout.students_list_row and gives typed access to a CardView root and the row's name,
 * email, image, status shape and attendance-percentage views. inflate creates the row and hands
 * its root to bind. bind checks each required id in field-name order and throws a
 * NullPointerException with the first missing id's resource name. The structure is identical to
 * SessionSummaryStudentsListRowBinding; only the layout resource differs.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class StudentsListRowBinding implements ViewBinding {
  /**
   * Holds the same CardView as the public cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText attendancePercentage;

  /**
   * Filled from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final CardView cardView;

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

  /**
   * Private, so callers go through bind or inflate, which reject a root missing any required
   * child.
   */
  private StudentsListRowBinding(@NonNull CardView rootView,
      @NonNull MooText attendancePercentage, @NonNull CardView cardView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the row is added with addView after
   * inflating. Otherwise the parent only provides layout params.
   */
  @NonNull
  public static StudentsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.students_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsListRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the labeled block reports the exact id that was
    // not found.
    int id;
    missingId: {
      // The first lookup happens before the root cast. A row missing attendancePercentage fails
      // with the missing-id message rather than a ClassCastException.
      id = R.id.attendancePercentage;
      MooText attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      CardView cardView = (CardView) rootView;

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

      // The last check. Only when student_name is also present does the constructor run.
      id = R.id.student_name;
      MooText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new StudentsListRowBinding((CardView) rootView, attendancePercentage, cardView,
          constraint, statusColor, studentEmail, studentImage, studentName);
    }
    // Uses the id left by the failed lookup, for example one ending in id/status_color when the
    // status shape is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
