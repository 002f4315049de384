/*
 * Gives typed access to the dialog_attendance_view layout through the data-binding library, with
 * the single viewpager1 field filled by a subclass constructor. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_attendance_view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which do the actual work.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralor.attendance.R;

public abstract class DialogAttendanceViewBinding extends ViewDataBinding {
  public final ViewPager viewpager1;

  protected DialogAttendanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpager1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager1 = viewpager1;
  }

  public static DialogAttendanceViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttendanceViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogAttendanceViewBinding>inflateInternal(inflater, R.layout.dialog_attendance_view, root, attachToRoot, component);
  }

  public static DialogAttendanceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttendanceViewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<DialogAttendanceViewBinding>inflateInternal(inflater, R.layout.dialog_attendance_view, null, false, component);
  }

  public static DialogAttendanceViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttendanceViewBinding bind(View view, Object component) {
    // The layout id tells the library which binding to create for the view, and the cast assumes
    // that view was inflated from dialog_attendance_view.
    return (DialogAttendanceViewBinding)bind(component, view, R.layout.dialog_attendance_view);
  }
}
