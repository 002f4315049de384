/*
 * Declares the data-binding type for the widget layout and exposes a RecyclerView and a
 * PaginationLayout as fields. Every inflate and bind overload here passes into the ViewDataBinding
 * entry points with this layout's id. The overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses supply the concrete binding work through the
 * protected constructor.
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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.PaginationLayout;

public abstract class AttendanceDetailWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding before storing the two
   * views, which the subclass resolves from the root.
   */
  protected AttendanceDetailWidgetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      PaginationLayout viewpagerPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static AttendanceDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for attendance_detail_widget_view; with attachToRoot
    // true the view is also added to root.
    return ViewDataBinding.<AttendanceDetailWidgetViewBinding>inflateInternal(inflater, R.layout.attendance_detail_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form but with no parent and no attach, so the layout root is left
    // detached.
    return ViewDataBinding.<AttendanceDetailWidgetViewBinding>inflateInternal(inflater, R.layout.attendance_detail_widget_view, null, false, component);
  }

  @NonNull
  public static AttendanceDetailWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDetailWidgetViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with this layout's id and casts the result to this type.
    return (AttendanceDetailWidgetViewBinding)bind(component, view, R.layout.attendance_detail_widget_view);
  }
}
