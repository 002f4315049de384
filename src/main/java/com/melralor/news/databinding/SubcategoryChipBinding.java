/*
 * Wraps the subcategory_chip layout, whose single named view is subcategoryText, and offers static
 * inflate and bind factories over AndroidX data binding. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads that pass
 * R.layout.subcategory_chip to ViewDataBinding.inflateInternal or bind.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class SubcategoryChipBinding extends ViewDataBinding {
  @NonNull
  public final MooText subcategoryText;

  /**
   * Stores the single view; a concrete subclass supplies it after mapping the layout.
   */
  protected SubcategoryChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText subcategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subcategoryText = subcategoryText;
  }

  /**
   * A non-null parent supplies layout params, and attachToParent true also adds the root to it.
   */
  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SubcategoryChipBinding>inflateInternal(inflater, R.layout.subcategory_chip, parent, attachToParent, component);
  }

  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with a null parent and false.
    return ViewDataBinding.<SubcategoryChipBinding>inflateInternal(inflater, R.layout.subcategory_chip, null, false, component);
  }

  public static SubcategoryChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcategoryChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for subcategory_chip to this type; the view must already be
    // inflated.
    return (SubcategoryChipBinding)bind(component, view, R.layout.subcategory_chip);
  }
}
