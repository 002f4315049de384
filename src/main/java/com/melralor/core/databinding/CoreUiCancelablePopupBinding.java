/*
 * Abstract data-binding holder for the cancelable popup layout: it exposes the card container,
 * title, subtitle and cancel text views as final fields, plus a content slot backed by a view
 * stub. The static factories without a component argument take DataBindingUtil's default component
 * and forward to the component overloads. Those overloads pass the layout id to ViewDataBinding to
 * inflate or bind, and cast the result to this type. The fields are set once in the constructor by
 * the subclass that maps the view tree, so they stay fixed for the binding's life.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooText;

public abstract class CoreUiCancelablePopupBinding extends ViewDataBinding {
  public final MooText cancelBtn;

  /**
   * Holds a proxy around a ViewStub, not a view. The content layout exists only after the stub is
   * inflated; until then only the proxy is present.
   */
  public final ViewStubProxy content;

  public final CardView popupContainer;

  public final MooText subtitle;

  public final MooText title;

  protected CoreUiCancelablePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText cancelBtn, ViewStubProxy content, CardView popupContainer, MooText subtitle,
      MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.popupContainer = popupContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CoreUiCancelablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCancelablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCancelablePopupBinding>inflateInternal(inflater, R.layout.core_ui_cancelable_popup, parent, attachToParent, component);
  }

  @NonNull
  public static CoreUiCancelablePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCancelablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<CoreUiCancelablePopupBinding>inflateInternal(inflater, R.layout.core_ui_cancelable_popup, null, false, component);
  }

  public static CoreUiCancelablePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiCancelablePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CoreUiCancelablePopupBinding)bind(component, view, R.layout.core_ui_cancelable_popup);
  }
}
