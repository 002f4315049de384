/*
 * Declares the view fields for the widget_template layout and the static entry points that create
 * a binding for it. Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one, which
 * inflates R.layout.widget_template through inflateInternal. bind follows the same pattern for a
 * view that has already been inflated. A concrete subclass gathers the views and passes them to
 * the protected constructor, which only assigns them to the final fields.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melralor.core.R;
import com.melralor.core.ui.components.WidgetStateLayout;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class WidgetTemplateBinding extends ViewDataBinding {
  @NonNull
  public final MooShape error;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final MooShape maintenance;

  @NonNull
  public final MooText optionsLabel;

  @NonNull
  public final LinearLayout templateContainer;

  /**
   * Wraps a ViewStub rather than a live view, so the layout it stands for, and any binding of that
   * layout, exist only after the stub is inflated; the subclass checks getBinding for null before
   * running bindings on it.
   */
  @NonNull
  public final ViewStubProxy widgetContainer;

  @NonNull
  public final WidgetStateLayout widgetStateLayout;

  @NonNull
  public final MooText widgetTitle;

  /**
   * Called by the subclass once it has collected the views; _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected WidgetTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape error, ConstraintLayout headerContainer, MooShape maintenance, MooText optionsLabel,
      LinearLayout templateContainer, ViewStubProxy widgetContainer,
      WidgetStateLayout widgetStateLayout, MooText widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.headerContainer = headerContainer;
    this.maintenance = maintenance;
    this.optionsLabel = optionsLabel;
    this.templateContainer = templateContainer;
    this.widgetContainer = widgetContainer;
    this.widgetStateLayout = widgetStateLayout;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root, as
   * with LayoutInflater.inflate.
   */
  @NonNull
  public static WidgetTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static WidgetTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateBinding>inflateInternal(inflater, R.layout.widget_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the component overload it calls passes
   * null and false.
   */
  @NonNull
  public static WidgetTemplateBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WidgetTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateBinding>inflateInternal(inflater, R.layout.widget_template, null, false, component);
  }

  /**
   * The view must come from the widget_template layout, since the component overload passes that
   * layout id to ViewDataBinding.bind.
   */
  @NonNull
  public static WidgetTemplateBinding bind(@NonNull View view) {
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
  public static WidgetTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateBinding>bind(component, view, R.layout.widget_template);
  }
}
