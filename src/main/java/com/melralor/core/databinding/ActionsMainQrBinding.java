/*
 * Base binding for the actions_main_qr layout that exposes its flash icon and the LinearLayout
 * holding it, leaving state handling to ActionsMainQrBindingImpl. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id; overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;

public abstract class ActionsMainQrBinding extends ViewDataBinding {
  @NonNull
  public final MooImage flashIcon;

  @NonNull
  public final LinearLayout flashIconButton;

  /**
   * Views arrive already resolved from the subclass, which decides which slot of its bindings
   * array feeds each parameter.
   */
  protected ActionsMainQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage flashIcon, LinearLayout flashIconButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashIcon = flashIcon;
    this.flashIconButton = flashIconButton;
  }

  public static ActionsMainQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionsMainQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionsMainQrBinding>inflateInternal(inflater, R.layout.actions_main_qr, root, attachToRoot, component);
  }

  public static ActionsMainQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionsMainQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the result is
    // detached.
    return ViewDataBinding.<ActionsMainQrBinding>inflateInternal(inflater, R.layout.actions_main_qr, null, false, component);
  }

  public static ActionsMainQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionsMainQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from actions_main_qr; the layout id is what
    // lets the base class pick the matching binding type.
    return (ActionsMainQrBinding)bind(component, view, R.layout.actions_main_qr);
  }
}
