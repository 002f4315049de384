/*
 * Declares the filter category row's binding: four view fields set once by the protected
 * constructor, plus static factories for filter_popup_bottom_row_category. A concrete subclass
 * finds the views and passes them in. Overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those give ViewDataBinding the layout id,
 * and it builds the concrete binding.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

/**
 * Binding for a filter category row. The root CardView is exposed as cardView.
 */
public abstract class FilterPopupBottomRowCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText categoryNameText;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final RecyclerView recyclerViewItem;

  /**
   * Parameters are in alphabetical field order, which a subclass must follow even where it differs
   * from slot order.
   */
  protected FilterPopupBottomRowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, MooText categoryNameText, MooShape divider, RecyclerView recyclerViewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryNameText = categoryNameText;
    this.divider = divider;
    this.recyclerViewItem = recyclerViewItem;
  }

  @NonNull
  public static FilterPopupBottomRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted, and the row then inherits no layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterPopupBottomRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal passes parent and attachToParent straight through to the inflater.
    return ViewDataBinding.<FilterPopupBottomRowCategoryBinding>inflateInternal(inflater, R.layout.filter_popup_bottom_row_category, parent, attachToParent, component);
  }

  @NonNull
  public static FilterPopupBottomRowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterPopupBottomRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<FilterPopupBottomRowCategoryBinding>inflateInternal(inflater, R.layout.filter_popup_bottom_row_category, null, false, component);
  }

  public static FilterPopupBottomRowCategoryBinding bind(@NonNull View view) {
    // The default component may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterPopupBottomRowCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filter_popup_bottom_row_category.
    return (FilterPopupBottomRowCategoryBinding)bind(component, view, R.layout.filter_popup_bottom_row_category);
  }
}
