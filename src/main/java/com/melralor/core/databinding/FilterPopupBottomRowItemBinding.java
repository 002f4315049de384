/*
 * Declares the filter item row's binding: five view fields set once by the protected constructor,
 * plus static factories for filter_popup_bottom_row_item. A concrete subclass locates the views
 * and passes them in. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those give ViewDataBinding the layout id so the concrete
 * binding is built.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

/**
 * Binding for one filter item row. constraint is the row's root view, and the remaining fields
 * are views inside it.
 */
public abstract class FilterPopupBottomRowItemBinding extends ViewDataBinding {
  @NonNull
  public final MooShape colorItem;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooText itemNameText;

  @NonNull
  public final MooImage itemSelectedImage;

  /**
   * Parameters are in alphabetical field order. colorItem and divider are both MooShape, so
   * swapping them compiles but binds the wrong view.
   */
  protected FilterPopupBottomRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape colorItem, ConstraintLayout constraint, MooShape divider, MooText itemNameText,
      MooImage itemSelectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItem = colorItem;
    this.constraint = constraint;
    this.divider = divider;
    this.itemNameText = itemNameText;
    this.itemSelectedImage = itemSelectedImage;
  }

  @NonNull
  public static FilterPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted, and the row then gets no layout params from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass straight through to the inflater.
    return ViewDataBinding.<FilterPopupBottomRowItemBinding>inflateInternal(inflater, R.layout.filter_popup_bottom_row_item, parent, attachToParent, component);
  }

  @NonNull
  public static FilterPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<FilterPopupBottomRowItemBinding>inflateInternal(inflater, R.layout.filter_popup_bottom_row_item, null, false, component);
  }

  public static FilterPopupBottomRowItemBinding bind(@NonNull View view) {
    // The default component may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterPopupBottomRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filter_popup_bottom_row_item.
    return (FilterPopupBottomRowItemBinding)bind(component, view, R.layout.filter_popup_bottom_row_item);
  }
}
