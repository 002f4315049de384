/*
 * Declares the progress dialog binding and its static ways to create one. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those either inflate
 * core_progress_dialog through inflateInternal or attach to an existing view through bind.
 * CoreProgressDialogBindingImpl hands the message view to the protected constructor.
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
import com.melralor.core.implementations.theme.MooText;

/**
 * Binding for core_progress_dialog. The spinner has no id, so only the message view is exposed.
 */
public abstract class CoreProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final MooText progressMessage;

  protected CoreProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText progressMessage) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // CoreProgressDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressMessage = progressMessage;
  }

  @NonNull
  public static CoreProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; parent may be null.
    return ViewDataBinding.<CoreProgressDialogBinding>inflateInternal(inflater, R.layout.core_progress_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static CoreProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the root detached, without layout params from a container.
    return ViewDataBinding.<CoreProgressDialogBinding>inflateInternal(inflater, R.layout.core_progress_dialog, null, false, component);
  }

  public static CoreProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from core_progress_dialog.
    return (CoreProgressDialogBinding)bind(component, view, R.layout.core_progress_dialog);
  }
}
