/*
 * Exposes the views of the email_no_data layout as typed final fields on a ViewDataBinding
 * subclass, and offers static inflate and bind entry points that route to ViewDataBinding's
 * inflateInternal or bind with R.layout.email_no_data. A concrete subclass locates the views in
 * the inflated hierarchy and passes them in through the protected constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so callers normally
 * need only an inflater or an existing view. The image and text fields use the MooImage and
 * MooText types from the core theme package.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.email.R;

public abstract class EmailNoDataBinding extends ViewDataBinding {
  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView noDataContainer;

  @NonNull
  public final MooText subtitle;

  /**
   * Receives views the subclass has already found, so every field is set once here and never
   * changes afterwards.
   */
  protected EmailNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage backgroundImage, ConstraintLayout constraint, Guideline guideline,
      CardView noDataContainer, MooText subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.constraint = constraint;
    this.guideline = guideline;
    this.noDataContainer = noDataContainer;
    this.subtitle = subtitle;
  }

  @NonNull
  public static EmailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, so both overloads
    // inflate through the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.email_no_data and returns the binding created for it;
    // attachToRoot is passed through unchanged, so with true the new hierarchy is added to root.
    return ViewDataBinding.<EmailNoDataBinding>inflateInternal(inflater, R.layout.email_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static EmailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<EmailNoDataBinding>inflateInternal(inflater, R.layout.email_no_data, null, false, component);
  }

  @NonNull
  public static EmailNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static EmailNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from R.layout.email_no_data, and unlike the inflate methods
    // this result is annotated nullable.
    return (EmailNoDataBinding)bind(component, view, R.layout.email_no_data);
  }
}
