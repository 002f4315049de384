/*
 * Gives typed access to the twelve views of generic_popup_layout: a CardView, a FrameLayout named
 * childContainer, three MooText labels, a MooButton, two MooShape separators, two RelativeLayouts
 * and two LinearLayouts. The concrete subclass fills every field once through the protected
 * constructor. Inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * bind overloads reach ViewDataBinding.bind. The forms without a component argument pass
 * DataBindingUtil's default component. MooText and MooButton come from the ui.components.widget
 * package, while MooShape comes from implementations.theme.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.ui.components.widget.MooButton;
import com.melralor.core.ui.components.widget.MooText;

public abstract class GenericPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MooText applyText;

  @NonNull
  public final MooButton cancel;

  @NonNull
  public final RelativeLayout cancelButtonHeader;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final MooText clearText;

  /**
   * Filled by the subclass with bindings[0], so this is the layout's root view.
   */
  @NonNull
  public final LinearLayout genericPopupContainer;

  @NonNull
  public final MooShape headerSeparator;

  @NonNull
  public final MooText headerText;

  @NonNull
  public final RelativeLayout optionalHeaderLayout;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final MooShape separator;

  /**
   * Parameters are in alphabetical field order, not view slot order, so the subclass's casts
   * follow this order rather than the slot numbers.
   */
  protected GenericPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText applyText, MooButton cancel, RelativeLayout cancelButtonHeader, CardView cardView,
      FrameLayout childContainer, MooText clearText, LinearLayout genericPopupContainer,
      MooShape headerSeparator, MooText headerText, RelativeLayout optionalHeaderLayout,
      LinearLayout optionalLayout, MooShape separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.cancel = cancel;
    this.cancelButtonHeader = cancelButtonHeader;
    this.cardView = cardView;
    this.childContainer = childContainer;
    this.clearText = clearText;
    this.genericPopupContainer = genericPopupContainer;
    this.headerSeparator = headerSeparator;
    this.headerText = headerText;
    this.optionalHeaderLayout = optionalHeaderLayout;
    this.optionalLayout = optionalLayout;
    this.separator = separator;
  }

  /**
   * Passes the default component along. A non-null root supplies layout params and, when
   * attachToRoot is true, receives the popup as a child.
   */
  @NonNull
  public static GenericPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view tree for generic_popup_layout and returns its binding,
    // typed by the type argument.
    return ViewDataBinding.<GenericPopupLayoutBinding>inflateInternal(inflater, R.layout.generic_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenericPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the popup view is returned unattached.
    return ViewDataBinding.<GenericPopupLayoutBinding>inflateInternal(inflater, R.layout.generic_popup_layout, null, false, component);
  }

  /**
   * Binds to an existing generic_popup_layout view with the default component.
   */
  public static GenericPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a ViewDataBinding, which is cast here to this layout's type.
    return (GenericPopupLayoutBinding)bind(component, view, R.layout.generic_popup_layout);
  }
}
