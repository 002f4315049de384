/*
 * Exposes the TabLayout header and RecyclerView of the tabs_list_listwidget layout as final
 * fields, and offers static inflate and bind entry points. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call inflateInternal or
 * bind with the layout id. The constructor only stores the two view references after the
 * ViewDataBinding constructor runs.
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

import com.google.android.material.tabs.TabLayout;
import com.melralor.launcher.R;

public abstract class TabsListListwidgetBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout headerLayoutTabs;

  @NonNull
  public final RecyclerView widgetItemList;

  protected TabsListListwidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout headerLayoutTabs, RecyclerView widgetItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayoutTabs = headerLayoutTabs;
    this.widgetItemList = widgetItemList;
  }

  @NonNull
  public static TabsListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabsListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabsListListwidgetBinding>inflateInternal(inflater, R.layout.tabs_list_listwidget, root, attachToRoot, component);
  }

  @NonNull
  public static TabsListListwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabsListListwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach.
    return ViewDataBinding.<TabsListListwidgetBinding>inflateInternal(inflater, R.layout.tabs_list_listwidget, null, false, component);
  }

  public static TabsListListwidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsListListwidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this view is not a
    // TabsListListwidgetBinding.
    return (TabsListListwidgetBinding)bind(component, view, R.layout.tabs_list_listwidget);
  }
}
