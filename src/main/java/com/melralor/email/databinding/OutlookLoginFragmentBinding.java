/*
 * Abstract data-binding class for the outlook_login_fragment layout that exposes its three
 * TextViews and static ways to obtain a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in
 * ViewDataBinding.bind, so inflating and binding an existing view yield the same type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.email.R;

public abstract class OutlookLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView logoutButton;

  /**
   * The subclass passes in views it has already located; _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the shown subclass passes 0.
   */
  protected OutlookLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginButton, TextView loginStatus, TextView logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginStatus = loginStatus;
    this.logoutButton = logoutButton;
  }

  @NonNull
  public static OutlookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OutlookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutlookLoginFragmentBinding>inflateInternal(inflater, R.layout.outlook_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OutlookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OutlookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<OutlookLoginFragmentBinding>inflateInternal(inflater, R.layout.outlook_login_fragment, null, false, component);
  }

  public static OutlookLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutlookLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for the given layout
    // id.
    return (OutlookLoginFragmentBinding)bind(component, view, R.layout.outlook_login_fragment);
  }
}
