/*
 * Data-binding base for the fragment_attendance_list layout, exposing its RecyclerView,
 * ListStateLayout and SwipeRefreshLayout as final fields filled by a subclass constructor. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_attendance_list. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads that take a component do the
 * actual work.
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

public abstract class FragmentAttendanceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attendanceListRecyclerview;

  @NonNull
  public final ListStateLayout attendanceListState;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives views that the subclass has already found, and passes _localFieldCount unchanged to
   * ViewDataBinding.
   */
  protected FragmentAttendanceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attendanceListRecyclerview,
      ListStateLayout attendanceListState, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceListRecyclerview = attendanceListRecyclerview;
    this.attendanceListState = attendanceListState;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library creates; root and attachToRoot behave as they
    // do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentAttendanceListBinding>inflateInternal(inflater, R.layout.fragment_attendance_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FragmentAttendanceListBinding>inflateInternal(inflater, R.layout.fragment_attendance_list, null, false, component);
  }

  @NonNull
  public static FragmentAttendanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendanceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_attendance_list, since the library
    // builds the binding from that layout id.
    return (FragmentAttendanceListBinding)bind(component, view, R.layout.fragment_attendance_list);
  }
}
