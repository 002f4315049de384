/*
 * Binds an attendance row layout rooted in a CardView to a colour shape, a title text, an optional
 * text, a container and a nested RecyclerView for sessions. inflate creates the view tree and
 * passes its root to bind. bind finds the five children by id in a fixed order and builds the
 * binding only once all of them are found, throwing at the first one missing.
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

public final class AttendanceDetailRowAttendanceBinding implements ViewBinding {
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
   * Part of each row's own layout, so every inflated row holds its own RecyclerView instance.
   */
  @NonNull
  public final RecyclerView recyclerViewSessions;

  private AttendanceDetailRowAttendanceBinding(@NonNull CardView rootView,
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
  public static AttendanceDetailRowAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root the parent's layout params without
   * adding it. A true value with a null parent fails at addView.
   */
  @NonNull
  public static AttendanceDetailRowAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_detail_row_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView at the layout's root; any other type fails the cast when the
   * binding is built.
   */
  @NonNull
  public static AttendanceDetailRowAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // On a missing view, id holds that view's id. If attendance_color and optional_value were
      // both absent, only attendance_color is reported, since the first break exits the block.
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

      return new AttendanceDetailRowAttendanceBinding((CardView) rootView, attendanceColor,
          attendanceTitle, grouperContainer, optionalValue, recyclerViewSessions);
    }
    // Converts the failing id to its resource name, so the exception text names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
