/*
 * Declares the subject list row's binding: five view fields fixed at construction, plus static
 * factories that inflate or bind core_subject_list_row. A concrete subclass finds the views and
 * hands them to the protected constructor. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component. They then delegate to the deprecated overloads, which
 * pass the layout id to ViewDataBinding so the matching concrete binding is built.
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
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

/**
 * Binding for one row of the subject list: the row container, its modality marker, name and
 * code, and the separator below it.
 */
public abstract class CoreSubjectListRowBinding extends ViewDataBinding {
  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final ConstraintLayout subjectContainer;

  @NonNull
  public final MooShape subjectModality;

  @NonNull
  public final MooText subjectName;

  /**
   * Parameters are in alphabetical field order, and callers must match it. separator and
   * subjectModality share a type, as do subjectCode and subjectName, so a swap would still
   * compile.
   */
  protected CoreSubjectListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape separator, MooText subjectCode, ConstraintLayout subjectContainer,
      MooShape subjectModality, MooText subjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.subjectCode = subjectCode;
    this.subjectContainer = subjectContainer;
    this.subjectModality = subjectModality;
    this.subjectName = subjectName;
  }

  @NonNull
  public static CoreSubjectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed, and the row then gets no layout params from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSubjectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CoreSubjectListRowBinding>inflateInternal(inflater, R.layout.core_subject_list_row, parent, attachToParent, component);
  }

  @NonNull
  public static CoreSubjectListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSubjectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the caller adds the row to a container itself.
    return ViewDataBinding.<CoreSubjectListRowBinding>inflateInternal(inflater, R.layout.core_subject_list_row, null, false, component);
  }

  public static CoreSubjectListRowBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreSubjectListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from core_subject_list_row.
    return (CoreSubjectListRowBinding)bind(component, view, R.layout.core_subject_list_row);
  }
}
