/*
 * Exposes the views of the qr_core_barcode_capture layout (camera preview, graphic overlay, square
 * image and texts) as final fields, with static factories to inflate or bind it. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.qr_core_barcode_capture. The
 * non-deprecated overloads differ only in supplying DataBindingUtil's default component. The
 * included action layout is not exposed here; QrCoreBarcodeCaptureBindingImpl holds it privately.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.qrScan.qrcodeReader.CameraSourcePreview;
import com.melralor.core.ui.components.qrScan.qrcodeReader.QrGraphicOverlay;

public abstract class QrCoreBarcodeCaptureBinding extends ViewDataBinding {
  @NonNull
  public final MooImage barcodeSquare;

  @NonNull
  public final QrGraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final MooText textView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final MooText topText;

  /**
   * Fills the fields from views the subclass has already resolved. topLayout receives the root
   * FrameLayout, and the other fields receive descendants matched by id.
   */
  protected QrCoreBarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage barcodeSquare, QrGraphicOverlay graphicOverlay, CameraSourcePreview preview,
      MooText textView, FrameLayout topLayout, MooText topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeSquare = barcodeSquare;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.textView = textView;
    this.topLayout = topLayout;
    this.topText = topText;
  }

  @NonNull
  public static QrCoreBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the inflated FrameLayout
    // is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCoreBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the capture layout and returns its binding typed as this class. The static type
    // matches the layout id, so the result is never a different binding class.
    return ViewDataBinding.<QrCoreBarcodeCaptureBinding>inflateInternal(inflater, R.layout.qr_core_barcode_capture, root, attachToRoot, component);
  }

  @NonNull
  public static QrCoreBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCoreBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent and is left unattached, so the caller must place getRoot()
    // in a container or activity.
    return ViewDataBinding.<QrCoreBarcodeCaptureBinding>inflateInternal(inflater, R.layout.qr_core_barcode_capture, null, false, component);
  }

  public static QrCoreBarcodeCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCoreBarcodeCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for this layout id and casts it, so view must be the root of
    // a qr_core_barcode_capture tree.
    return (QrCoreBarcodeCaptureBinding)bind(component, view, R.layout.qr_core_barcode_capture);
  }
}
