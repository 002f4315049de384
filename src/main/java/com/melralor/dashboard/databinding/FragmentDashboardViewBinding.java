/*
 * Abstract data-binding holder for the fragment_dashboard_view layout. It exposes the permanent
 * alert text, the swipe-refresh container and the linear container that holds widgets. Every
 * static factory ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The root view is not exposed here; only the concrete
 * subclass keeps it.
 */
package com.melralor.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.dashboard.R;
import com.melralor.dashboard.template.ui.SwipeRefreshLayout;

@SuppressWarnings("unused")
public abstract class FragmentDashboardViewBinding extends ViewDataBinding {
  @NonNull
  public final MooText permanentAlert;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Only subclasses call this; _localFieldCount goes to ViewDataBinding unchanged, and the three
   * views arrive already found in the inflated tree.
   */
  protected FragmentDashboardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText permanentAlert, SwipeRefreshLayout swipeRefresh,
      LinearLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permanentAlert = permanentAlert;
    this.swipeRefresh = swipeRefresh;
    this.widgetContainer = widgetContainer;
  }

  @NonNull
  public static FragmentDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and adding the returned root
    // to a container is left to the caller.
    return ViewDataBinding.<FragmentDashboardViewBinding>inflateInternal(inflater, R.layout.fragment_dashboard_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<FragmentDashboardViewBinding>inflateInternal(inflater, R.layout.fragment_dashboard_view, null, false, component);
  }

  public static FragmentDashboardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_dashboard_view layout, so that the
    // library returns a binding of this type.
    return (FragmentDashboardViewBinding) bind(component, view, R.layout.fragment_dashboard_view);
  }
}
