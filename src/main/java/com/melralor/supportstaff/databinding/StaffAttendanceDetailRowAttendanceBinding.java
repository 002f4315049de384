/*
 * Gives typed access to the views of the staff_attendance_detail_row_attendance layout, a CardView
 * holding a color shape, a title, an optional value text, a container and a nested sessions list.
 * Both inflate methods build the view tree and hand it to bind. bind finds each child by id and is
 * the sole caller of the private constructor, so every instance has all six references set.
 * Callers that already have an inflated root can call bind directly, and instances hold no state
 * beyond these final view fields.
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

public final class StaffAttendanceDetailRowAttendanceBinding implements ViewBinding {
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
   * Nested list of sessions inside the card; nothing in this class sets its adapter or layout
   * manager, so the caller has to.
   */
  @NonNull
  public final RecyclerView recyclerViewSessions;

  private StaffAttendanceDetailRowAttendanceBinding(@NonNull CardView rootView,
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
  public static StaffAttendanceDetailRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailRowAttendanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view; adding happens only through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_detail_row_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailRowAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out of this block with id still holding the id that failed; for
    // example, if attendance_title is absent, attendance_color is found, id becomes
    // attendance_title, and the message below names that view.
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

      // The root is cast only after all five children are found, so a root of another type fails
      // with ClassCastException rather than with the missing-view error.
      return new StaffAttendanceDetailRowAttendanceBinding((CardView) rootView, attendanceColor,
          attendanceTitle, grouperContainer, optionalValue, recyclerViewSessions);
    }
    // Reached only through a break; the resource name of id makes the exception text point at the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
