/*
 * Base binding for the core_customtab_webview layout, exposing a toolbar with close and menu
 * icons, title and address texts, a loading progress bar and the WebView below it. Every inflate
 * and bind overload resolves to ViewDataBinding with this layout id, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The root view is not a field here; the
 * subclass keeps it.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public abstract class CoreCustomtabWebviewBinding extends ViewDataBinding {
  @NonNull
  public final MooText address;

  @NonNull
  public final MooImage closeIcon;

  @NonNull
  public final MooImage menuIcon;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final MooText title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * The views arrive already found and this class only stores them, so a wrong view type in the
   * layout shows up as a cast failure in the subclass before this constructor runs.
   */
  protected CoreCustomtabWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText address, MooImage closeIcon, MooImage menuIcon, ContentLoadingProgressBar progressbar,
      MooText title, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.progressbar = progressbar;
    this.title = title;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public static CoreCustomtabWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreCustomtabWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCustomtabWebviewBinding>inflateInternal(inflater, R.layout.core_customtab_webview, root, attachToRoot, component);
  }

  public static CoreCustomtabWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreCustomtabWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and attachToRoot false.
    return ViewDataBinding.<CoreCustomtabWebviewBinding>inflateInternal(inflater, R.layout.core_customtab_webview, null, false, component);
  }

  public static CoreCustomtabWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCustomtabWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build; the cast then narrows it to
    // this class.
    return (CoreCustomtabWebviewBinding)bind(component, view, R.layout.core_customtab_webview);
  }
}
