/*
 * Declares the filter panel's binding, one type shared by the portrait and land layouts so callers
 * need not know which was inflated. The protected constructor sets all nine view fields once.
 * Fields marked @Nullable must be checked before use, because each variant supplies only its own
 * views. Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding, which builds the concrete
 * binding for the loaded variant.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * Binding for filter_layout_view, shared by its layout and layout-land variants. cardView exists
 * only in the default layout, and filterOutsideView and container only in the land layout, so
 * those three are null in the other configuration.
 */
public abstract class FilterLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final MooText applyText;

  @Nullable
  public final CardView cardView;

  @NonNull
  public final MooText clearText;

  @Nullable
  public final LinearLayout container;

  /**
   * Never null, because both variants map their root view to this field.
   */
  @NonNull
  public final FrameLayout filterContainer;

  @Nullable
  public final View filterOutsideView;

  @NonNull
  public final MooText filtersText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooShape separator;

  /**
   * Parameters are in alphabetical field order, and subclasses must keep it. applyText, clearText
   * and filtersText are all MooText, so a swap would still compile.
   */
  protected FilterLayoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText applyText, CardView cardView, MooText clearText, LinearLayout container,
      FrameLayout filterContainer, View filterOutsideView, MooText filtersText,
      RecyclerView recyclerView, MooShape separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.cardView = cardView;
    this.clearText = clearText;
    this.container = container;
    this.filterContainer = filterContainer;
    this.filterOutsideView = filterOutsideView;
    this.filtersText = filtersText;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }

  @NonNull
  public static FilterLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted, and the panel then gets no layout params from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FilterLayoutViewBinding>inflateInternal(inflater, R.layout.filter_layout_view, parent, attachToParent, component);
  }

  @NonNull
  public static FilterLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the panel itself.
    return ViewDataBinding.<FilterLayoutViewBinding>inflateInternal(inflater, R.layout.filter_layout_view, null, false, component);
  }

  public static FilterLayoutViewBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filter_layout_view.
    return (FilterLayoutViewBinding)bind(component, view, R.layout.filter_layout_view);
  }
}
