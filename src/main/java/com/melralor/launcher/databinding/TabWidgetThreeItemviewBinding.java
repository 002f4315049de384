/*
 * Exposes the three-item tab widget layout as final view fields: a guideline, plus a card, main
 * layout, icon, title and subtitle for each of three items, all under outerContainer. Static
 * inflate overloads create the views from tab_widget_three_itemview, and bind wraps an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * form that takes one. The subclass TabWidgetThreeItemviewBindingImpl supplies each constructor
 * argument from its slot table.
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcher.R;

public abstract class TabWidgetThreeItemviewBinding extends ViewDataBinding {
  /**
   * Shared by the three items; in the subclass it is the last mapped view, after all item views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooImage icon1;

  @NonNull
  public final MooImage icon2;

  @NonNull
  public final MooImage icon3;

  @NonNull
  public final CardView innerContainer1;

  @NonNull
  public final CardView innerContainer2;

  @NonNull
  public final CardView innerContainer3;

  @NonNull
  public final ConstraintLayout mainLayout1;

  @NonNull
  public final ConstraintLayout mainLayout2;

  @NonNull
  public final ConstraintLayout mainLayout3;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText subtitle2;

  @NonNull
  public final MooText subtitle3;

  @NonNull
  public final MooText title1;

  @NonNull
  public final MooText title2;

  @NonNull
  public final MooText title3;

  /**
   * Assigns the 17 view references after the ViewDataBinding constructor. Parameters run in
   * alphabetical name order, so item numbers interleave (icon1, icon2, icon3 before the cards). A
   * subclass must pass its views in this exact order, or a field ends up holding the wrong view.
   */
  protected TabWidgetThreeItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, MooImage icon1, MooImage icon2, MooImage icon3, CardView innerContainer1,
      CardView innerContainer2, CardView innerContainer3, ConstraintLayout mainLayout1,
      ConstraintLayout mainLayout2, ConstraintLayout mainLayout3, ConstraintLayout outerContainer,
      MooText subtitle1, MooText subtitle2, MooText subtitle3, MooText title1, MooText title2,
      MooText title3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.innerContainer1 = innerContainer1;
    this.innerContainer2 = innerContainer2;
    this.innerContainer3 = innerContainer3;
    this.mainLayout1 = mainLayout1;
    this.mainLayout2 = mainLayout2;
    this.mainLayout3 = mainLayout3;
    this.outerContainer = outerContainer;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @NonNull
  public static TabWidgetThreeItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetThreeItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the single-argument component overload below call inflateInternal;
    // the others delegate here or there.
    return ViewDataBinding.<TabWidgetThreeItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_three_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static TabWidgetThreeItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWidgetThreeItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created unattached and without parent layout
    // parameters.
    return ViewDataBinding.<TabWidgetThreeItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_three_itemview, null, false, component);
  }

  public static TabWidgetThreeItemviewBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWidgetThreeItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding returned for this view to be a TabWidgetThreeItemviewBinding,
    // otherwise ClassCastException is thrown.
    return (TabWidgetThreeItemviewBinding)bind(component, view, R.layout.tab_widget_three_itemview);
  }
}
