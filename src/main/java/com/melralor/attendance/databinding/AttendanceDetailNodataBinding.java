/*
 * Declares the data-binding type for the no-data detail layout, exposing its list-state view,
 * recycler and refresh layout as fields. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * dirty-flag and rebinding behaviour.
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

public abstract class AttendanceDetailNodataBinding extends ViewDataBinding {
  @NonNull
  public final ListStateLayout emptyListState;

  @NonNull
  public final RecyclerView emptyRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks; the
   * subclass shown passes zero.
   */
  protected AttendanceDetailNodataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListStateLayout emptyListState, RecyclerView emptyRecycler,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListState = emptyListState;
    this.emptyRecycler = emptyRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Form for callers without a custom component; the default component is read again on each call.
   */
  @NonNull
  public static AttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness fixes the result type. inflateInternal inflates this layout and binds it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<AttendanceDetailNodataBinding>inflateInternal(inflater, R.layout.attendance_detail_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceDetailNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<AttendanceDetailNodataBinding>inflateInternal(inflater, R.layout.attendance_detail_nodata, null, false, component);
  }

  @NonNull
  public static AttendanceDetailNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AttendanceDetailNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type; a view from another
    // layout would fail here.
    return (AttendanceDetailNodataBinding)bind(component, view, R.layout.attendance_detail_nodata);
  }
}
