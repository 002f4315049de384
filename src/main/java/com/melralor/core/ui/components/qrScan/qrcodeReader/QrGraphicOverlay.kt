package com.melralor.core.ui.components.qrScan.qrcodeReader

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Transparent layer above the camera preview in qr_core_barcode_capture.
 */
class QrGraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
