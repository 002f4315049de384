/*
 * Binds the views of the staff_attendance_student_summary_fragment_view layout to typed public
 * fields, so callers need no per-view lookups. A caller either calls inflate, which creates the
 * layout and hands its root to bind, or passes an already inflated root straight to bind. bind
 * finds each required child in a fixed order and builds a nested
 * StaffAttendanceStudentSummaryListRowBinding over the summary child, so that row's required views
 * must be present as well. The constructor is private, so every instance comes from bind and all
 * its fields sit under the same FrameLayout root.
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
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryFragmentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attendaceRecyclerView;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerAttendanceLayout;

  /**
   * Nested binding over the summary child; the row's own views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final StaffAttendanceStudentSummaryListRowBinding summary;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StaffAttendanceStudentSummaryFragmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attendaceRecyclerView, @NonNull ListStateLayout listStateLayout,
      @NonNull MoreDetailLayout more, @NonNull SubjectPickerLayout subjectPickerAttendanceLayout,
      @NonNull StaffAttendanceStudentSummaryListRowBinding summary,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.attendaceRecyclerView = attendaceRecyclerView;
    this.listStateLayout = listStateLayout;
    this.more = more;
    this.subjectPickerAttendanceLayout = subjectPickerAttendanceLayout;
    this.summary = summary;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, the view a caller hosts or attaches.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false, so it can supply layout params without attaching
    // the view; the view is added below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryFragmentViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The first miss stops the search: if list_state_layout is absent, id still holds that id, the
    // later lookups are skipped and the message names list_state_layout.
    missingId: {
      id = R.id.attendace_recycler_view;
      RecyclerView attendaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendaceRecyclerView == null) {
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

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // Binding the nested row here means a view missing inside the summary row throws from that
      // class's bind with its own id, before swipe_refresh_layout is checked.
      StaffAttendanceStudentSummaryListRowBinding binding_summary = StaffAttendanceStudentSummaryListRowBinding.bind(summary);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root is taken by cast;
      // a layout whose root is not a FrameLayout throws ClassCastException here instead.
      return new StaffAttendanceStudentSummaryFragmentViewBinding((FrameLayout) rootView,
          attendaceRecyclerView, listStateLayout, more, subjectPickerAttendanceLayout,
          binding_summary, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
