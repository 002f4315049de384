/*
 * Abstract data-binding holder for the downalod_helper layout. It exposes no view fields, only
 * what ViewDataBinding keeps for the root. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the component overloads. The component
 * overloads hand the layout id to ViewDataBinding for inflation or binding and cast the result to
 * this type.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public abstract class DownalodHelperBinding extends ViewDataBinding {
  /**
   * Only the binding component, root and observed-field count are kept, and ViewDataBinding stores
   * all three.
   */
  protected DownalodHelperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DownalodHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownalodHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DownalodHelperBinding>inflateInternal(inflater, R.layout.downalod_helper, parent, attachToParent, component);
  }

  @NonNull
  public static DownalodHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownalodHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<DownalodHelperBinding>inflateInternal(inflater, R.layout.downalod_helper, null, false, component);
  }

  public static DownalodHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownalodHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownalodHelperBinding)bind(component, view, R.layout.downalod_helper);
  }
}
