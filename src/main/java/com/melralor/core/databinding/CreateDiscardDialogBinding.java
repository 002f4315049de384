/*
 * Abstract data-binding holder for the discard dialog layout. It exposes the card view, title,
 * description and item texts, continue and cancel buttons, and a separator shape as final fields.
 * The static factories without a component argument take DataBindingUtil's default component and
 * forward to the component overloads. Those overloads pass the layout id to ViewDataBinding to
 * inflate or bind, and cast the result to this type. The fields are assigned once in the
 * constructor by the subclass that maps the view tree.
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
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

public abstract class CreateDiscardDialogBinding extends ViewDataBinding {
  public final MooText cancelBtn;

  public final CardView cardView;

  public final MooText continueBtn;

  public final MooText descriptionText;

  public final MooText itemText;

  public final MooShape separator1;

  public final MooText title;

  /**
   * The view arguments come in alphabetical field order, not layout order. A subclass must pass
   * each view in the matching position: five of them share the MooText type, so a swap would still
   * compile.
   */
  protected CreateDiscardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText cancelBtn, CardView cardView, MooText continueBtn, MooText descriptionText,
      MooText itemText, MooShape separator1, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cardView = cardView;
    this.continueBtn = continueBtn;
    this.descriptionText = descriptionText;
    this.itemText = itemText;
    this.separator1 = separator1;
    this.title = title;
  }

  @NonNull
  public static CreateDiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateDiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CreateDiscardDialogBinding>inflateInternal(inflater, R.layout.create_discard_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static CreateDiscardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateDiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateDiscardDialogBinding>inflateInternal(inflater, R.layout.create_discard_dialog, null, false, component);
  }

  public static CreateDiscardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateDiscardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateDiscardDialogBinding)bind(component, view, R.layout.create_discard_dialog);
  }
}
