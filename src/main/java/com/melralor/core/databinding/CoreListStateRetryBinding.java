/*
 * Base binding for the list retry state layout, exposing its image and message views as final
 * fields. The static inflate and bind overloads take the default component from DataBindingUtil
 * when none is given. They then hand off to ViewDataBinding, which inflates or looks up the layout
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

public abstract class CoreListStateRetryBinding extends ViewDataBinding {
  @NonNull
  public final MooImage retryImage;

  @NonNull
  public final MooText retryMessage;

  /**
   * Receives views that the subclass has already cast from its mapped array, so this only stores
   * them.
   */
  protected CoreListStateRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage retryImage, MooText retryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryImage = retryImage;
    this.retryMessage = retryMessage;
  }

  @NonNull
  public static CoreListStateRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so that callers do not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and returns the binding made for it.
    return ViewDataBinding.<CoreListStateRetryBinding>inflateInternal(inflater, R.layout.core_list_state_retry, parent, attachToParent, component);
  }

  @NonNull
  public static CoreListStateRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root stays detached and no parent layout params are applied.
    return ViewDataBinding.<CoreListStateRetryBinding>inflateInternal(inflater, R.layout.core_list_state_retry, null, false, component);
  }

  public static CoreListStateRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreListStateRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CoreListStateRetryBinding)bind(component, view, R.layout.core_list_state_retry);
  }
}
