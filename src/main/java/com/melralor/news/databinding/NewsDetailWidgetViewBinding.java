/*
 * Holds the RecyclerView and PaginationLayout found in news_detail_widget_view, and creates the
 * binding either by inflating that layout or by attaching to a view built from it. Calls without a
 * component argument look up DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass R.layout.news_detail_widget_view to ViewDataBinding's inflateInternal or
 * bind. The protected constructor is the only place where the two final fields are set.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.news.R;

public abstract class NewsDetailWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * A subclass passes recyclerView first and viewpagerPagerIndicator second; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected NewsDetailWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PaginationLayout viewpagerPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static NewsDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree joins root; otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<NewsDetailWidgetViewBinding>inflateInternal(inflater, R.layout.news_detail_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters stay unresolved until the caller
    // attaches the view.
    return ViewDataBinding.<NewsDetailWidgetViewBinding>inflateInternal(inflater, R.layout.news_detail_widget_view, null, false, component);
  }

  @NonNull
  public static NewsDetailWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses ViewDataBinding.bind with this layout's resource id, and the cast presumes the view
    // came from that layout.
    return (NewsDetailWidgetViewBinding)bind(component, view, R.layout.news_detail_widget_view);
  }
}
