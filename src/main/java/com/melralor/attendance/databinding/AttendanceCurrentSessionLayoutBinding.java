/*
 * Wraps the inflated current-session layout so callers get its root ConstraintLayout and four
 * required MooText children as typed fields. Both inflate overloads end in bind. bind looks up
 * each child by id and throws at the first one that is absent. Only when all four are found does
 * it call the private constructor, so a built instance has every field set.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceCurrentSessionLayoutBinding implements ViewBinding {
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

  private AttendanceCurrentSessionLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendanceCurrentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the view is added to the
   * parent afterwards.
   */
  @NonNull
  public static AttendanceCurrentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching. The parent only supplies
    // layout params here, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.attendance_current_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, or the cast on the return throws
   * ClassCastException.
   */
  @NonNull
  public static AttendanceCurrentSessionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes its id to id before searching. When a break leaves the block, id still
      // names the first child found missing, checked in the order attendance_button,
      // current_session_date, current_session_time, current_session_title.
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

      return new AttendanceCurrentSessionLayoutBinding((ConstraintLayout) rootView, attendanceButton,
          currentSessionDate, currentSessionTime, currentSessionTitle);
    }
    // Turns the numeric id into its resource name so the exception message shows the id's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
