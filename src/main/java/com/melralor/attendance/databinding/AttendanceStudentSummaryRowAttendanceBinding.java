/*
 * Holds the five required child views of an attendance card row whose root is a CardView. inflate
 * builds the row layout and passes its root to bind, which checks each id in turn. bind returns
 * the holder only when all five are found and otherwise throws, naming the missing id.
 */
package com.melralor.attendance.databinding;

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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryRowAttendanceBinding implements ViewBinding {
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
   * Nested list inside the card; this holder only references it and sets neither an adapter nor a
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewSessions;

  private AttendanceStudentSummaryRowAttendanceBinding(@NonNull CardView rootView,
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
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Skips the parent, so the inflated root gets no container LayoutParams until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the row root, not the parent; the
    // requested attach happens by hand afterwards.
    View root = inflater.inflate(R.layout.attendance_student_summary_row_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryRowAttendanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null stops the chain, so later ids are not
    // searched and only one missing id is ever reported.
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

      // The cast to CardView happens only after all five lookups succeed. A root of another type
      // that also lacks a child therefore throws the missing-view error first.
      return new AttendanceStudentSummaryRowAttendanceBinding((CardView) rootView, attendanceColor,
          attendanceTitle, grouperContainer, optionalValue, recyclerViewSessions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
