/*
 * Binds R.layout.session_summary_students_list_row, a CardView root that holds name, email, image,
 * status shape and attendance-percentage views. Both inflate overloads go through bind. bind
 * resolves every child id in a fixed order and either returns a fully populated instance or throws
 * a NullPointerException naming the first id it could not find. The fields and lookup order match
 * StudentsListRowBinding; only the inflated layout differs.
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

public final class SessionSummaryStudentsListRowBinding implements ViewBinding {
  /**
   * The same reference as cardView, because bind passes the root into both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText attendancePercentage;

  /**
   * Not found by id. bind assigns the root CardView here.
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
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private SessionSummaryStudentsListRowBinding(@NonNull CardView rootView,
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
  public static SessionSummaryStudentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only for layout params, then adds the row itself when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static SessionSummaryStudentsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_summary_students_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSummaryStudentsListRowBinding bind(@NonNull View rootView) {
    // Records the id of each lookup, so the code after the labeled block can name the one that
    // failed.
    int id;
    missingId: {
      // Checked before the root cast. When this id is absent, the missing-id error is thrown and
      // the cast never runs.
      id = R.id.attendancePercentage;
      MooText attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a CardView throws ClassCastException here.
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

      id = R.id.student_name;
      MooText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new SessionSummaryStudentsListRowBinding((CardView) rootView, attendancePercentage,
          cardView, constraint, statusColor, studentEmail, studentImage, studentName);
    }
    // Only a break reaches this point. The message carries the full resource name, for example one
    // ending in id/student_email when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
