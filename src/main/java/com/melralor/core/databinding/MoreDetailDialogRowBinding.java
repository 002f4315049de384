/*
 * Exposes the three views of the more_detail_dialog_row layout, a key text, a value text and a
 * separator shape, and provides the inflate and bind entry points for that layout. Inflation goes
 * through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with
 * R.layout.more_detail_dialog_row. The overloads without a component supply DataBindingUtil's
 * default one. A subclass fills the views once through the protected constructor.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

public abstract class MoreDetailDialogRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText key;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText value;

  /**
   * Parameters follow alphabetical field order, key, separator, value, so a subclass must pass its
   * located views in this order.
   */
  protected MoreDetailDialogRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText key, MooShape separator, MooText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
    this.separator = separator;
    this.value = value;
  }

  /**
   * A non-null root supplies layout params for the row, and with attachToRoot true the row is also
   * added to it.
   */
  @NonNull
  public static MoreDetailDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDetailDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout by id and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<MoreDetailDialogRowBinding>inflateInternal(inflater, R.layout.more_detail_dialog_row, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDetailDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDetailDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the row is returned detached for the caller to add.
    return ViewDataBinding.<MoreDetailDialogRowBinding>inflateInternal(inflater, R.layout.more_detail_dialog_row, null, false, component);
  }

  /**
   * Binds an already inflated row view using the default component.
   */
  public static MoreDetailDialogRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDetailDialogRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared ViewDataBinding result to this row's binding type.
    return (MoreDetailDialogRowBinding)bind(component, view, R.layout.more_detail_dialog_row);
  }
}
