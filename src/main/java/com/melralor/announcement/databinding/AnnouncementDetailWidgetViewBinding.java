/*
 * Exposes the two id-bearing views of the announcement_detail_widget_view layout, a RecyclerView
 * and a PaginationLayout, as typed non-null fields, and offers static factories that either
 * inflate that layout or wrap a root view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this one layout id, and both bind overloads end in
 * ViewDataBinding.bind. The library returns the concrete binding instance, which these methods
 * cast to this type.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.PaginationLayout;

public abstract class AnnouncementDetailWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * Only stores views that the subclass has already found in the tree, so the arguments must
   * arrive in this parameter order, whatever order the layout lists them in.
   */
  protected AnnouncementDetailWidgetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PaginationLayout viewpagerPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static AnnouncementDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the inflated root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDetailWidgetViewBinding>inflateInternal(inflater, R.layout.announcement_detail_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so LayoutInflater ignores the layout parameters declared on
    // the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDetailWidgetViewBinding>inflateInternal(inflater, R.layout.announcement_detail_widget_view, null, false, component);
  }

  public static AnnouncementDetailWidgetViewBinding bind(@NonNull View view) {
    // The view should be the root of announcement_detail_widget_view, because the binding found
    // for it is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementDetailWidgetViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnnouncementDetailWidgetViewBinding)bind(component, view, R.layout.announcement_detail_widget_view);
  }
}
