/*
 * The with* calls only record options. build() turns them into a BarcodeDetector, a CameraSource
 * fed by that detector, the preview view and the heading text, and then wraps this builder in a
 * MaterialBarcodeScanner. barcodeDetector and preview are lateinit and exist only after build(),
 * so the scanner must not be started or restarted before build() runs.
 */
package com.melralor.core.ui.components.qrScan.qrcodeReader

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.melralor.core.R

/**
 * Collects the scanner options; build() creates the detector and the camera source over the views
 * of rootView (qr_core_barcode_capture: preview, topText).
 */
class MaterialBarcodeScannerBuilder(private val fragment: Fragment, private val rootView: View) {

    /**
     * Null until withActivity sets it or build() fills it from the fragment; the scanner uses it
     * to create the bleep player.
     */
    internal var activity: Activity? = null
    internal var autoFocusEnabled = false
    internal var bleepEnabled = false
    internal var facing = CameraSource.CAMERA_FACING_BACK
    internal var barcodeFormats = Barcode.ALL_FORMATS
    internal var text = ""
    internal var resultListener: MaterialBarcodeScanner.OnResultListener? = null

    internal lateinit var barcodeDetector: BarcodeDetector
    internal lateinit var preview: CameraSourcePreview

    var cameraSource: CameraSource? = null
        private set

    fun withActivity(activity: Activity) = apply { this.activity = activity }

    fun withEnableAutoFocus(enabled: Boolean) = apply { autoFocusEnabled = enabled }

    fun withBleepEnabled(enabled: Boolean) = apply { bleepEnabled = enabled }

    fun withBackfacingCamera() = apply { facing = CameraSource.CAMERA_FACING_BACK }

    /**
     * Only two-dimensional (matrix) codes.
     */
    fun withOnly3DScanning() = apply {
        // The format bit flags are OR-ed into one mask, so the detector looks for any of these
        // four formats.
        barcodeFormats = Barcode.QR_CODE or Barcode.DATA_MATRIX or Barcode.PDF417 or Barcode.AZTEC
    }

    fun withText(text: String) = apply { this.text = text }

    fun withResultListener(listener: MaterialBarcodeScanner.OnResultListener) = apply {
        resultListener = listener
    }

    fun build(): MaterialBarcodeScanner {
        // Falls back to the fragment's activity, and requireActivity throws if the fragment is not
        // attached.
        val context = activity ?: fragment.requireActivity()
        activity = context
        barcodeDetector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(barcodeFormats)
            .build()
        cameraSource = CameraSource.Builder(context, barcodeDetector)
            .setFacing(facing)
            .setAutoFocusEnabled(autoFocusEnabled)
            .setRequestedFps(15f)
            .build()
        // Throws if the root view contains no preview view.
        preview = rootView.findViewById(R.id.preview)!!
        rootView.findViewById<android.widget.TextView>(R.id.topText)?.text = text
        return MaterialBarcodeScanner(this)
    }
}
