/*
 * Exposes the views of the tab_widget_one_itemview layout as final fields and offers static
 * inflate and bind entry points that return this abstract type. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the real
 * work with the layout id. The subclass TabWidgetOneItemviewBindingImpl fills the constructor
 * arguments from the views it maps.
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcher.R;

public abstract class TabWidgetOneItemviewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage icon1;

  @NonNull
  public final CardView innerContainer1;

  @NonNull
  public final ConstraintLayout mainLayout1;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  /**
   * Only stores the view references after the ViewDataBinding constructor. Parameters are in
   * alphabetical name order, which a subclass must match when passing its views.
   */
  protected TabWidgetOneItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage icon1, CardView innerContainer1, ConstraintLayout mainLayout1,
      ConstraintLayout outerContainer, MooText subtitle1, MooText title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.innerContainer1 = innerContainer1;
    this.mainLayout1 = mainLayout1;
    this.outerContainer = outerContainer;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @NonNull
  public static TabWidgetOneItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetOneItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabWidgetOneItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_one_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static TabWidgetOneItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetOneItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply to the
    // root.
    return ViewDataBinding.<TabWidgetOneItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_one_itemview, null, false, component);
  }

  public static TabWidgetOneItemviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tab_widget_one_itemview instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWidgetOneItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the returned binding to be a TabWidgetOneItemviewBinding; any other type
    // throws ClassCastException.
    return (TabWidgetOneItemviewBinding)bind(component, view, R.layout.tab_widget_one_itemview);
  }
}
