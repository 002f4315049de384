/*
 * Binds the staff_attendance_current_session_layout tree, a ConstraintLayout root with four text
 * children, to fields. inflate creates the views and delegates to bind. bind resolves the four ids
 * in order and either returns a filled instance or throws, naming the first absent id.
 * StaffAttendanceDetailFragmentViewBinding calls bind on a view it found inside its own layout, so
 * this class also binds a subtree it did not inflate itself.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceCurrentSessionLayoutBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view passed in, so that view must be a ConstraintLayout or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText attendanceButton;

  @NonNull
  public final MooText currentSessionDate;

  @NonNull
  public final MooText currentSessionTime;

  @NonNull
  public final MooText currentSessionTitle;

  private StaffAttendanceCurrentSessionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText attendanceButton, @NonNull MooText currentSessionDate,
      @NonNull MooText currentSessionTime, @NonNull MooText currentSessionTitle) {
    this.rootView = rootView;
    this.attendanceButton = attendanceButton;
    this.currentSessionDate = currentSessionDate;
    this.currentSessionTime = currentSessionTime;
    this.currentSessionTitle = currentSessionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceCurrentSessionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceCurrentSessionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's root and not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_current_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceCurrentSessionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that came back null.
    missingId: {
      id = R.id.attendance_button;
      MooText attendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (attendanceButton == null) {
        break missingId;
      }

      id = R.id.current_session_date;
      MooText currentSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionDate == null) {
        break missingId;
      }

      id = R.id.current_session_time;
      MooText currentSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionTime == null) {
        break missingId;
      }

      id = R.id.current_session_title;
      MooText currentSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionTitle == null) {
        break missingId;
      }

      // For example, with all four children present, the root is cast and the instance returned.
      // If only current_session_time is absent, the block breaks after the third lookup and that
      // id is reported.
      return new StaffAttendanceCurrentSessionLayoutBinding((ConstraintLayout) rootView,
          attendanceButton, currentSessionDate, currentSessionTime, currentSessionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
