/*
 * Exposes the search view's widgets as final public fields and offers static inflate and bind
 * entry points. The no-component overloads forward DataBindingUtil's default component to the
 * deprecated overloads. Those inflate core_searchview or bind an existing view.
 * CoreSearchviewBindingImpl fills the fields through the protected constructor.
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

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.implementations.theme.MooImage;

/**
 * Binding for core_searchview: the card, the search and close icons and the edit field inside it.
 */
public abstract class CoreSearchviewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage closeBtn;

  /**
   * The text input; this binding neither reads nor writes its content.
   */
  @NonNull
  public final MooEditTextView editSearch;

  @NonNull
  public final MooImage searchButton;

  @NonNull
  public final CardView searchCardView;

  /**
   * Views arrive in field-name order, not layout order, so CoreSearchviewBindingImpl passes its
   * slots 4, 3, 2, 1 to line them up.
   */
  protected CoreSearchviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage closeBtn, MooEditTextView editSearch, MooImage searchButton,
      CardView searchCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.editSearch = editSearch;
    this.searchButton = searchButton;
    this.searchCardView = searchCardView;
  }

  @NonNull
  public static CoreSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true; parent may be null.
    return ViewDataBinding.<CoreSearchviewBinding>inflateInternal(inflater, R.layout.core_searchview, parent, attachToParent, component);
  }

  @NonNull
  public static CoreSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container, so the root is returned detached.
    return ViewDataBinding.<CoreSearchviewBinding>inflateInternal(inflater, R.layout.core_searchview, null, false, component);
  }

  public static CoreSearchviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreSearchviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from core_searchview.
    return (CoreSearchviewBinding)bind(component, view, R.layout.core_searchview);
  }
}
