/*
 * Landscape counterpart of the zoom dialog binding. It exposes the same three views (two MooImage
 * views and a RelativeLayout holder), but every factory inflates or binds
 * R.layout.dialog_qrbarcodezoom_layout_land. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.profile.R;

public abstract class DialogQrbarcodezoomLayoutLandBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so code that reads the views gets the
   * instances found when the binding was built.
   */
  @NonNull
  public final MooImage closeDialogZoom;

  @NonNull
  public final MooImage qrLarge;

  @NonNull
  public final RelativeLayout zoomQRBarcodeHolder;

  /**
   * Subclasses supply the views in the order closeDialogZoom, qrLarge, holder; swapping the two
   * MooImage arguments would still compile but would wire the wrong views.
   */
  protected DialogQrbarcodezoomLayoutLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage closeDialogZoom, MooImage qrLarge,
      RelativeLayout zoomQRBarcodeHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialogZoom = closeDialogZoom;
    this.qrLarge = qrLarge;
    this.zoomQRBarcodeHolder = zoomQRBarcodeHolder;
  }

  /**
   * With attachToRoot true, the inflated root is added to the parent at once; with false, the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static DialogQrbarcodezoomLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogQrbarcodezoomLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrbarcodezoomLayoutLandBinding>inflateInternal(inflater, R.layout.dialog_qrbarcodezoom_layout_land, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrbarcodezoomLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogQrbarcodezoomLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root with no parent-based layout
    // parameters.
    return ViewDataBinding.<DialogQrbarcodezoomLayoutLandBinding>inflateInternal(inflater, R.layout.dialog_qrbarcodezoom_layout_land, null, false, component);
  }

  public static DialogQrbarcodezoomLayoutLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogQrbarcodezoomLayoutLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the landscape layout; the library result is cast to this
    // abstract type.
    return (DialogQrbarcodezoomLayoutLandBinding)bind(component, view, R.layout.dialog_qrbarcodezoom_layout_land);
  }
}
