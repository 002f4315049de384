/*
 * Binds the attendance list layout, a FrameLayout root holding a RecyclerView, a list-state view
 * and a SwipeRefreshLayout, to typed, non-null references. Both inflate overloads end in bind,
 * which checks the three ids in order and throws a NullPointerException naming the first one not
 * found.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentAttendanceListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attendanceListRecyclerview;

  @NonNull
  public final ListStateLayout attendanceListState;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private StaffFragmentAttendanceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attendanceListRecyclerview,
      @NonNull ListStateLayout attendanceListState,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.attendanceListRecyclerview = attendanceListRecyclerview;
    this.attendanceListState = attendanceListState;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given a parent's layout parameters.
   */
  @NonNull
  public static StaffFragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation, and attaching is done explicitly
   * below.
   */
  @NonNull
  public static StaffFragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment_attendance_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only after all three lookups succeed.
   */
  @NonNull
  public static StaffFragmentAttendanceListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // If attendance_list_state is absent, id still holds that value at the break, and
    // swipe_refresh_layout is never looked up.
    missingId: {
      id = R.id.attendance_list_recyclerview;
      RecyclerView attendanceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (attendanceListRecyclerview == null) {
        break missingId;
      }

      id = R.id.attendance_list_state;
      ListStateLayout attendanceListState = ViewBindings.findChildViewById(rootView, id);
      if (attendanceListState == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new StaffFragmentAttendanceListBinding((FrameLayout) rootView,
          attendanceListRecyclerview, attendanceListState, swipeRefreshLayout);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
