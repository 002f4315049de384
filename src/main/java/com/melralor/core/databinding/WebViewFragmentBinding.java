package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooText;

/**
 * Holds the views of R.layout.web_view_fragment. Each field is one view of that layout, is set
 * once in the constructor and never changes.
 */
public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MooText errorText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final FloatingActionButton shareImage;

  @NonNull
  public final MooText titleText;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 because this layout
   * has no observable variables to track.
   */
  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText errorText, ProgressBar progressbar, LinearLayout shareContainer,
      FloatingActionButton shareImage, MooText titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.progressbar = progressbar;
    this.shareContainer = shareContainer;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. It can be null, which the next
    // overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *     androidx.databinding.DataBindingComponent) from the android databinding library instead.
   */
  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The inflated view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.web_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent, boolean) from
   * the android databinding library instead.
   */
  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no container layout params and is not attached anywhere.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.web_view_fragment, null, false, component);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) from the android databinding
   * library instead.
   */
  @NonNull
  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated web_view_fragment layout, since the binding is looked
    // up by that layout id.
    return ViewDataBinding.<WebViewFragmentBinding>bind(component, view, R.layout.web_view_fragment);
  }
}
