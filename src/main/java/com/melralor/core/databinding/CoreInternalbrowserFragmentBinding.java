/*
 * Base binding for the core_internalbrowser_fragment layout, giving typed access to a toolbar
 * ConstraintLayout with back, forward, refresh and share icons and a title, a separator, a
 * progress bar, a content container and a view stub. The stub is held as a ViewStubProxy, so its
 * content is reached through the proxy once inflated rather than as a direct view. All inflate and
 * bind overloads go through ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class CoreInternalbrowserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MooImage navBack;

  @NonNull
  public final MooImage navForward;

  @NonNull
  public final MooImage navRefresh;

  @NonNull
  public final MooImage navShare;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Until the stub is inflated its content does not exist, so access to that content goes through
   * this proxy rather than through a fixed view reference.
   */
  @NonNull
  public final ViewStubProxy viewstub;

  /**
   * Ten views arrive in field-name order; a subclass must pass container and toolbar, both
   * ConstraintLayouts, in the right positions, since their types alone cannot catch a swap.
   */
  protected CoreInternalbrowserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, MooImage navBack, MooImage navForward,
      MooImage navRefresh, MooImage navShare, ContentLoadingProgressBar progressbar,
      MooShape separator, MooText title, ConstraintLayout toolbar, ViewStubProxy viewstub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navBack = navBack;
    this.navForward = navForward;
    this.navRefresh = navRefresh;
    this.navShare = navShare;
    this.progressbar = progressbar;
    this.separator = separator;
    this.title = title;
    this.toolbar = toolbar;
    this.viewstub = viewstub;
  }

  public static CoreInternalbrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreInternalbrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreInternalbrowserFragmentBinding>inflateInternal(inflater, R.layout.core_internalbrowser_fragment, root, attachToRoot, component);
  }

  public static CoreInternalbrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreInternalbrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: no parent and attachToRoot false.
    return ViewDataBinding.<CoreInternalbrowserFragmentBinding>inflateInternal(inflater, R.layout.core_internalbrowser_fragment, null, false, component);
  }

  public static CoreInternalbrowserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreInternalbrowserFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding chosen for this layout id.
    return (CoreInternalbrowserFragmentBinding)bind(component, view, R.layout.core_internalbrowser_fragment);
  }
}
