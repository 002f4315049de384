/*
 * Base binding for the list fetching state layout, holding its image and message views as final
 * fields. The static inflate and bind overloads fill in the default component when the caller
 * gives none. They then forward to ViewDataBinding, which inflates or finds the layout and returns
 * the concrete subclass with both views set.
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

public abstract class CoreListStateFetchingBinding extends ViewDataBinding {
  @NonNull
  public final MooImage fetchingImage;

  @NonNull
  public final MooText fetchingMessage;

  /**
   * Receives views that the subclass already cast from its mapped array, so this only stores them.
   */
  protected CoreListStateFetchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage fetchingImage, MooText fetchingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fetchingImage = fetchingImage;
    this.fetchingMessage = fetchingMessage;
  }

  @NonNull
  public static CoreListStateFetchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component from DataBindingUtil on the caller's behalf.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateFetchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaches it only when attachToParent is
    // true, and returns the binding made for it.
    return ViewDataBinding.<CoreListStateFetchingBinding>inflateInternal(inflater, R.layout.core_list_state_fetching, parent, attachToParent, component);
  }

  @NonNull
  public static CoreListStateFetchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreListStateFetchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is left detached and no parent layout params are applied.
    return ViewDataBinding.<CoreListStateFetchingBinding>inflateInternal(inflater, R.layout.core_list_state_fetching, null, false, component);
  }

  public static CoreListStateFetchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreListStateFetchingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CoreListStateFetchingBinding)bind(component, view, R.layout.core_list_state_fetching);
  }
}
