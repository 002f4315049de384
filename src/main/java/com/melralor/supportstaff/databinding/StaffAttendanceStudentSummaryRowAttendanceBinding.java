/*
 * Binds the staff_attendance_student_summary_row_attendance layout, rooted at a CardView, to five
 * typed child fields. inflate creates the layout and forwards its root to bind, while bind alone
 * can wrap a root inflated elsewhere. bind checks each required child in order and throws on the
 * first one absent, so a returned binding never holds a null field. Callers reach the children
 * through the public fields and the card through getRoot.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryRowAttendanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooShape attendanceColor;

  @NonNull
  public final MooText attendanceTitle;

  @NonNull
  public final ConstraintLayout grouperContainer;

  @NonNull
  public final MooText optionalValue;

  /**
   * Only the view reference is kept; no adapter or layout manager is set in this class, so callers
   * supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewSessions;

  private StaffAttendanceStudentSummaryRowAttendanceBinding(@NonNull CardView rootView,
      @NonNull MooShape attendanceColor, @NonNull MooText attendanceTitle,
      @NonNull ConstraintLayout grouperContainer, @NonNull MooText optionalValue,
      @NonNull RecyclerView recyclerViewSessions) {
    this.rootView = rootView;
    this.attendanceColor = attendanceColor;
    this.attendanceTitle = attendanceTitle;
    this.grouperContainer = grouperContainer;
    this.optionalValue = optionalValue;
    this.recyclerViewSessions = recyclerViewSessions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to bind.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can come from it without attaching;
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_row_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowAttendanceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Checks follow field order; if grouper_container is missing, the two earlier checks pass, id
    // holds grouper_container and optional_value is never looked up.
    missingId: {
      id = R.id.attendance_color;
      MooShape attendanceColor = ViewBindings.findChildViewById(rootView, id);
      if (attendanceColor == null) {
        break missingId;
      }

      id = R.id.attendance_title;
      MooText attendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTitle == null) {
        break missingId;
      }

      id = R.id.grouper_container;
      ConstraintLayout grouperContainer = ViewBindings.findChildViewById(rootView, id);
      if (grouperContainer == null) {
        break missingId;
      }

      id = R.id.optional_value;
      MooText optionalValue = ViewBindings.findChildViewById(rootView, id);
      if (optionalValue == null) {
        break missingId;
      }

      id = R.id.recycler_view_sessions;
      RecyclerView recyclerViewSessions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSessions == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CardView throws
      // ClassCastException here.
      return new StaffAttendanceStudentSummaryRowAttendanceBinding((CardView) rootView,
          attendanceColor, attendanceTitle, grouperContainer, optionalValue, recyclerViewSessions);
    }
    // getResourceName maps the int id to its name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
