/*
 * Base binding for the list error state layout, exposing its image and message views as final
 * fields. The static inflate and bind overloads supply the default component from DataBindingUtil
 * when none is given. They then forward to ViewDataBinding, which inflates or looks up the layout
 * and returns the concrete subclass.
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

public abstract class CoreListStateErrorBinding extends ViewDataBinding {
  @NonNull
  public final MooImage errorImage;

  @NonNull
  public final MooText errorMessage;

  /**
   * Receives views that the subclass already cast from its mapped array, so neither field is
   * looked up here.
   */
  protected CoreListStateErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage errorImage, MooText errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static CoreListStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so that the caller need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and returns its binding.
    return ViewDataBinding.<CoreListStateErrorBinding>inflateInternal(inflater, R.layout.core_list_state_error, parent, attachToParent, component);
  }

  @NonNull
  public static CoreListStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root stays detached and no parent layout params are applied.
    return ViewDataBinding.<CoreListStateErrorBinding>inflateInternal(inflater, R.layout.core_list_state_error, null, false, component);
  }

  public static CoreListStateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreListStateErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CoreListStateErrorBinding)bind(component, view, R.layout.core_list_state_error);
  }
}
