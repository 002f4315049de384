/*
 * Exposes the single RecyclerView of the launcher_list_listwidget layout through a data-binding
 * holder. Every inflate and bind overload reaches ViewDataBinding with this layout id, and those
 * without a component argument use DataBindingUtil.getDefaultComponent(). The runtime builds the
 * concrete subclass, which passes the RecyclerView to the constructor.
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.launcher.R;

@SuppressWarnings("unused")
public abstract class LauncherListListwidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView widgetItemList;

  protected LauncherListListwidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView widgetItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetItemList = widgetItemList;
  }

  @NonNull
  public static LauncherListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. If root is non-null, its
    // layout params are applied either way.
    return ViewDataBinding.<LauncherListListwidgetBinding>inflateInternal(inflater, R.layout.launcher_list_listwidget, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherListListwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LauncherListListwidgetBinding>inflateInternal(inflater, R.layout.launcher_list_listwidget, null, false, component);
  }

  /**
   * Binds an existing view inflated from launcher_list_listwidget instead of inflating a new one;
   * the cast in the overload below expects that layout.
   */
  public static LauncherListListwidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LauncherListListwidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LauncherListListwidgetBinding)bind(component, view, R.layout.launcher_list_listwidget);
  }
}
