/*
 * Holds the single WebView of the internal browser web view layout and offers static ways to
 * inflate that layout or to bind a view that is already inflated. Each shorter overload fills in
 * the default binding component from DataBindingUtil and hands off to a longer one. The longest
 * overloads pass the work to the ViewDataBinding base, which builds the concrete subclass.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public abstract class CoreInternalbrowserWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The concrete subclass calls this with the WebView it has already found, and the local field
   * count tells the base how many observables it tracks.
   */
  protected CoreInternalbrowserWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static CoreInternalbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreInternalbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id into parent, attaches it only when attachToParent is
    // true, and returns the binding made for it.
    return ViewDataBinding.<CoreInternalbrowserWebviewBinding>inflateInternal(inflater, R.layout.core_internalbrowser_webview, parent, attachToParent, component);
  }

  @NonNull
  public static CoreInternalbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreInternalbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root comes back detached, and no parent layout params are applied to
    // it.
    return ViewDataBinding.<CoreInternalbrowserWebviewBinding>inflateInternal(inflater, R.layout.core_internalbrowser_webview, null, false, component);
  }

  public static CoreInternalbrowserWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreInternalbrowserWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return (CoreInternalbrowserWebviewBinding)bind(component, view, R.layout.core_internalbrowser_webview);
  }
}
