/*
 * Binds the staff_attendance_detail_fragment_view layout, with a FrameLayout root, to fields, one
 * of which is itself a binding. bind resolves eight children by id in order. For
 * current_session_layout it finds the view and then calls
 * StaffAttendanceCurrentSessionLayoutBinding.bind on it, so that subtree's four required children
 * are checked too. Any missing view ends the call with a NullPointerException naming its id,
 * thrown either from this bind or from the nested one.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffAttendanceDetailFragmentViewBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind only after every lookup has succeeded; a root of another
   * type throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView attendaceRecyclerView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds a binding rather than a view; its getRoot gives the ConstraintLayout found under
   * current_session_layout.
   */
  @NonNull
  public final StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerAttendanceLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StaffAttendanceDetailFragmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attendaceRecyclerView,
      @NonNull CoordinatorLayout coordinator,
      @NonNull StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull ListStateLayout listStateLayout, @NonNull MoreDetailLayout more,
      @NonNull SubjectPickerLayout subjectPickerAttendanceLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attendaceRecyclerView = attendaceRecyclerView;
    this.coordinator = coordinator;
    this.currentSessionLayout = currentSessionLayout;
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
  public static StaffAttendanceDetailFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives this layout's root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.staff_attendance_detail_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailFragmentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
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
      // Looked up as a plain View, because its typed children come from the nested binding built
      // next.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and casts this view to ConstraintLayout. If one of its
      // children is missing, it throws with that child's id and the lookups after this point never
      // run.
      StaffAttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = StaffAttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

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

      // The root cast happens only here, after all eight lookups and the nested bind have
      // succeeded.
      return new StaffAttendanceDetailFragmentViewBinding((FrameLayout) rootView, appBarLayout,
          attendaceRecyclerView, coordinator, binding_currentSessionLayout, listStateLayout, more,
          subjectPickerAttendanceLayout, swipeRefreshLayout);
    }
    // For example, with every view present except more, id holds R.id.more at the break and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
