/*
 * Declares the data-binding type for the student list detail layout: an app bar holding a student
 * search view, a coordinator, a list-state layout and a recycler view. The static inflate and bind
 * methods go through ViewDataBinding with this layout's id. The library then picks the concrete
 * implementation registered for that layout, so callers get an instance of this abstract type
 * without naming the implementation.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.attendance.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.searchview.SearchView;

public abstract class AttendanceStudentListDetailRowBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ListStateLayout detailState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchStudentList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view references
   * arrive here already resolved by the subclass.
   */
  protected AttendanceStudentListDetailRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinator,
      ListStateLayout detailState, RecyclerView recyclerView, SearchView searchStudentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.detailState = detailState;
    this.recyclerView = recyclerView;
    this.searchStudentList = searchStudentList;
  }

  @NonNull
  public static AttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil.getDefaultComponent(), which
    // is null unless a default has been set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, and the result is typed as
    // this class.
    return ViewDataBinding.<AttendanceStudentListDetailRowBinding>inflateInternal(inflater, R.layout.attendance_student_list_detail_row, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceStudentListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is detached.
    return ViewDataBinding.<AttendanceStudentListDetailRowBinding>inflateInternal(inflater, R.layout.attendance_student_list_detail_row, null, false, component);
  }

  public static AttendanceStudentListDetailRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AttendanceStudentListDetailRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library maps the layout id to its implementation and checks the view's tag against it. A
    // view inflated from a different layout is rejected there, before the cast.
    return (AttendanceStudentListDetailRowBinding)bind(component, view, R.layout.attendance_student_list_detail_row);
  }
}
