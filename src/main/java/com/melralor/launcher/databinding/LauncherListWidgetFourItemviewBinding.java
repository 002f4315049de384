/*
 * Holds typed references to five views of the launcher_list_widget_four_itemview layout: an outer
 * card, an inner card, a ConstraintLayout, an image and a text. Inflation and binding both go
 * through ViewDataBinding with that layout id, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass chosen by the runtime passes the
 * resolved views into the constructor. Its MooImage and MooText come from the theme package rather
 * than the widget package used by the banner binding.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.launcher.R;

@SuppressWarnings("unused")
public abstract class LauncherListWidgetFourItemviewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage icon;

  @NonNull
  public final CardView innerContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView outerContainer;

  @NonNull
  public final MooText title;

  /**
   * innerContainer and outerContainer are both CardView, so their argument positions must not be
   * swapped. The concrete subclass fills outerContainer from the layout's root view.
   */
  protected LauncherListWidgetFourItemviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage icon, CardView innerContainer, ConstraintLayout mainLayout,
      CardView outerContainer, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.innerContainer = innerContainer;
    this.mainLayout = mainLayout;
    this.outerContainer = outerContainer;
    this.title = title;
  }

  @NonNull
  public static LauncherListWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload so the default component is resolved at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherListWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LauncherListWidgetFourItemviewBinding>inflateInternal(inflater, R.layout.launcher_list_widget_four_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherListWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherListWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LauncherListWidgetFourItemviewBinding>inflateInternal(inflater, R.layout.launcher_list_widget_four_itemview, null, false, component);
  }

  /**
   * Reuses an existing view rather than inflating one; the overload below casts the runtime's
   * result to this type.
   */
  public static LauncherListWidgetFourItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LauncherListWidgetFourItemviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LauncherListWidgetFourItemviewBinding)bind(component, view, R.layout.launcher_list_widget_four_itemview);
  }
}
