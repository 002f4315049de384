/*
 * Declares the data-binding type for the student attendance summary layout: a subject picker, a
 * swipe-refresh container, a list-state layout, a recycler view, a more-detail layout and a nested
 * summary binding. Its static inflate and bind methods hand this layout's id to ViewDataBinding.
 * The implementation registered for that layout resolves the views and fills these fields through
 * the protected constructor.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;

public abstract class AttendanceStudentSummaryFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attendaceRecyclerView;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerAttendanceLayout;

  /**
   * Holds a binding rather than a view, so the row's views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final AttendanceStudentSummaryListRowBinding summary;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The fields are assigned once here and are final. The subclass passes in views it has already
   * resolved, together with the nested binding.
   */
  protected AttendanceStudentSummaryFragmentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attendaceRecyclerView, ListStateLayout listStateLayout,
      MoreDetailLayout more, SubjectPickerLayout subjectPickerAttendanceLayout,
      AttendanceStudentSummaryListRowBinding summary, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendaceRecyclerView = attendaceRecyclerView;
    this.listStateLayout = listStateLayout;
    this.more = more;
    this.subjectPickerAttendanceLayout = subjectPickerAttendanceLayout;
    this.summary = summary;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static AttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, which stays null unless a
    // default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates and binds in one call. With attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<AttendanceStudentSummaryFragmentViewBinding>inflateInternal(inflater, R.layout.attendance_student_summary_fragment_view, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceStudentSummaryFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached variant: no parent is given and nothing is attached.
    return ViewDataBinding.<AttendanceStudentSummaryFragmentViewBinding>inflateInternal(inflater, R.layout.attendance_student_summary_fragment_view, null, false, component);
  }

  public static AttendanceStudentSummaryFragmentViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AttendanceStudentSummaryFragmentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the implementation registered for this layout id. A
    // view from another layout is rejected inside bind.
    return (AttendanceStudentSummaryFragmentViewBinding)bind(component, view, R.layout.attendance_student_summary_fragment_view);
  }
}
