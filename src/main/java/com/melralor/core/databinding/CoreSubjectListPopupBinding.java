/*
 * Exposes the subject list popup's views as final fields and provides static ways to inflate
 * core_subject_list_popup or bind an existing view to it. Calls without a component forward
 * DataBindingUtil's default component to the deprecated component-taking overloads. Those do the
 * work through inflateInternal or ViewDataBinding.bind. A subclass supplies the four views through
 * the protected constructor.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;

/**
 * Binding for core_subject_list_popup: title, state layout with its RecyclerView, and the cancel
 * text.
 */
public abstract class CoreSubjectListPopupBinding extends ViewDataBinding {
  @NonNull
  public final MooText cancel;

  @NonNull
  public final MooText changeSubjectTitle;

  /**
   * Typed as ListStateLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView subjectsRecyclerview;

  /**
   * Parameters follow the field names alphabetically, not the layout's order, so a subclass must
   * pass each view in this order.
   */
  protected CoreSubjectListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText cancel, MooText changeSubjectTitle, ListStateLayout listState,
      RecyclerView subjectsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.changeSubjectTitle = changeSubjectTitle;
    this.listState = listState;
    this.subjectsRecyclerview = subjectsRecyclerview;
  }

  @NonNull
  public static CoreSubjectListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSubjectListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent adds the inflated root to parent when true; parent may be null.
    return ViewDataBinding.<CoreSubjectListPopupBinding>inflateInternal(inflater, R.layout.core_subject_list_popup, parent, attachToParent, component);
  }

  @NonNull
  public static CoreSubjectListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSubjectListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the inflated root is detached.
    return ViewDataBinding.<CoreSubjectListPopupBinding>inflateInternal(inflater, R.layout.core_subject_list_popup, null, false, component);
  }

  public static CoreSubjectListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreSubjectListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from core_subject_list_popup.
    return (CoreSubjectListPopupBinding)bind(component, view, R.layout.core_subject_list_popup);
  }
}
