/*
 * Exposes the two-item tab widget layout as final view fields: for each item a card, main layout,
 * icon, title and subtitle, plus the outerContainer root. The static inflate overloads create the
 * views from tab_widget_two_itemview, and bind wraps a view that already exists. Each overload
 * lacking a component forwards DataBindingUtil.getDefaultComponent() to the deprecated form that
 * accepts one. TabWidgetTwoItemviewBindingImpl builds the argument list from its mapped views.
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

public abstract class TabWidgetTwoItemviewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage icon1;

  @NonNull
  public final MooImage icon2;

  @NonNull
  public final CardView innerContainer1;

  @NonNull
  public final CardView innerContainer2;

  @NonNull
  public final ConstraintLayout mainLayout1;

  @NonNull
  public final ConstraintLayout mainLayout2;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText subtitle2;

  @NonNull
  public final MooText title1;

  @NonNull
  public final MooText title2;

  /**
   * Stores the 11 view references after the ViewDataBinding constructor. Parameters run
   * alphabetically, so both icons come before both cards, and the subclass must match this order
   * exactly.
   */
  protected TabWidgetTwoItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage icon1, MooImage icon2, CardView innerContainer1, CardView innerContainer2,
      ConstraintLayout mainLayout1, ConstraintLayout mainLayout2, ConstraintLayout outerContainer,
      MooText subtitle1, MooText subtitle2, MooText title1, MooText title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.innerContainer1 = innerContainer1;
    this.innerContainer2 = innerContainer2;
    this.mainLayout1 = mainLayout1;
    this.mainLayout2 = mainLayout2;
    this.outerContainer = outerContainer;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static TabWidgetTwoItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetTwoItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the component overload below, this is where inflation happens; the other
    // overloads only forward.
    return ViewDataBinding.<TabWidgetTwoItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_two_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static TabWidgetTwoItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetTwoItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent layout parameters.
    return ViewDataBinding.<TabWidgetTwoItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_two_itemview, null, false, component);
  }

  public static TabWidgetTwoItemviewBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWidgetTwoItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding must be a TabWidgetTwoItemviewBinding for this cast to succeed; any
    // other type throws ClassCastException.
    return (TabWidgetTwoItemviewBinding)bind(component, view, R.layout.tab_widget_two_itemview);
  }
}
