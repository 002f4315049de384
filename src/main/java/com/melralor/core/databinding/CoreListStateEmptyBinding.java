/*
 * Base binding for the empty list state layout, exposing its image and message views as final
 * fields. The static inflate and bind overloads fill in the default component when none is given.
 * They then forward to ViewDataBinding, which inflates or looks up the layout and returns the
 * concrete subclass with both fields set.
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
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;

public abstract class CoreListStateEmptyBinding extends ViewDataBinding {
  @NonNull
  public final MooImage emptyImage;

  @NonNull
  public final MooText emptyMessage;

  /**
   * Receives views that the subclass has already cast from its mapped array, so neither field is
   * looked up here.
   */
  protected CoreListStateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage emptyImage, MooText emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
  }

  @NonNull
  public static CoreListStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil so that callers do not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when asked, and returns
    // the binding made for it.
    return ViewDataBinding.<CoreListStateEmptyBinding>inflateInternal(inflater, R.layout.core_list_state_empty, parent, attachToParent, component);
  }

  @NonNull
  public static CoreListStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is detached and gets no layout params from a parent.
    return ViewDataBinding.<CoreListStateEmptyBinding>inflateInternal(inflater, R.layout.core_list_state_empty, null, false, component);
  }

  public static CoreListStateEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreListStateEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CoreListStateEmptyBinding)bind(component, view, R.layout.core_list_state_empty);
  }
}
