/*
 * Exposes the three named views of the news_more_info_pop_up layout (line1, moreInfo and share)
 * and static factories that inflate or bind that layout through AndroidX data binding. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). They forward to deprecated
 * overloads that hand R.layout.news_more_info_pop_up to ViewDataBinding.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsMoreInfoPopUpBinding extends ViewDataBinding {
  @NonNull
  public final MooShape line1;

  @NonNull
  public final MooText moreInfo;

  @NonNull
  public final MooText share;

  /**
   * Views arrive sorted by field name (line1, moreInfo, share), which differs from their layout
   * slots, so callers must pass them in this order.
   */
  protected NewsMoreInfoPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape line1, MooText moreInfo, MooText share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.moreInfo = moreInfo;
    this.share = share;
  }

  /**
   * A non-null parent supplies the root's layout params, and attachToParent true also adds the
   * root to it.
   */
  @NonNull
  public static NewsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewsMoreInfoPopUpBinding>inflateInternal(inflater, R.layout.news_more_info_pop_up, parent, attachToParent, component);
  }

  @NonNull
  public static NewsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without container layout
    // params.
    return ViewDataBinding.<NewsMoreInfoPopUpBinding>inflateInternal(inflater, R.layout.news_more_info_pop_up, null, false, component);
  }

  public static NewsMoreInfoPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsMoreInfoPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The layout id selects the binding class before the
    // cast.
    return (NewsMoreInfoPopUpBinding)bind(component, view, R.layout.news_more_info_pop_up);
  }
}
