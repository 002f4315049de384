/*
 * Binds the attendance detail screen, whose root is a FrameLayout, to typed fields for its app
 * bar, list, refresh, picker, state, more and footer views. One child, current_session_layout, is
 * an included layout. bind finds its root view and passes it to
 * AttendanceCurrentSessionLayoutBinding.bind, then stores the resulting nested binding instead of
 * the raw view. Lookups run in a fixed order and stop at the first missing id, so either every
 * field is filled or an exception is thrown.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.attendance.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceDetailFragmentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView attendaceRecyclerView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Nested binding over the included current-session layout; its views are reached through this
   * object, e.g. currentSessionLayout.attendanceButton.
   */
  @NonNull
  public final AttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final MooText footerTxt;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerAttendanceLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AttendanceDetailFragmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attendaceRecyclerView,
      @NonNull CoordinatorLayout coordinator,
      @NonNull AttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull MooText footerTxt, @NonNull ListStateLayout listStateLayout,
      @NonNull MoreDetailLayout more, @NonNull SubjectPickerLayout subjectPickerAttendanceLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attendaceRecyclerView = attendaceRecyclerView;
    this.coordinator = coordinator;
    this.currentSessionLayout = currentSessionLayout;
    this.footerTxt = footerTxt;
    this.listStateLayout = listStateLayout;
    this.more = more;
    this.subjectPickerAttendanceLayout = subjectPickerAttendanceLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceDetailFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent would fail at addView, so callers must pass the
   * container in that case.
   */
  @NonNull
  public static AttendanceDetailFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params while keeping root as the
    // inflated FrameLayout that bind expects.
    View root = inflater.inflate(R.layout.attendance_detail_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
   * is not a FrameLayout.
   */
  @NonNull
  public static AttendanceDetailFragmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attendace_recycler_view;
      RecyclerView attendaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.current_session_layout;
      // Typed only as View here because the nested bind handles the concrete type: it casts this
      // view to ConstraintLayout.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // Runs before footerTxt and the later lookups. A child missing inside the included layout
      // therefore raises that binding's own exception, naming the inner id, even if later outer
      // views are also missing.
      AttendanceCurrentSessionLayoutBinding currentSessionLayoutBinding = AttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

      id = R.id.footerTxt;
      MooText footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subject_picker_attendance_layout;
      SubjectPickerLayout subjectPickerAttendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerAttendanceLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new AttendanceDetailFragmentViewBinding((FrameLayout) rootView, appBarLayout,
          attendaceRecyclerView, coordinator, currentSessionLayoutBinding, footerTxt, listStateLayout,
          more, subjectPickerAttendanceLayout, swipeRefreshLayout);
    }
    // id still holds the outer id that failed, since each lookup assigns it first; an inner
    // failure never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
