/*
 * Exposes the RecyclerView and the PaginationLayout of the email_widget_view layout as fields on a
 * ViewDataBinding subclass. Its static inflate and bind methods pass R.layout.email_widget_view to
 * ViewDataBinding's inflateInternal or bind, which create the concrete subclass. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.email.R;

public abstract class EmailWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * The subclass passes in views it has already found; both fields are final and are set only
   * here.
   */
  protected EmailWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PaginationLayout viewpagerPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static EmailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both overloads share one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.email_widget_view and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<EmailWidgetViewBinding>inflateInternal(inflater, R.layout.email_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmailWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<EmailWidgetViewBinding>inflateInternal(inflater, R.layout.email_widget_view, null, false, component);
  }

  @NonNull
  public static EmailWidgetViewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static EmailWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.email_widget_view; the result is
    // declared nullable.
    return (EmailWidgetViewBinding)bind(component, view, R.layout.email_widget_view);
  }
}
