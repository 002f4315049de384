/*
 * Wraps the scanner in a FrameLayout for hosts that embed it as a view rather than opening
 * QRFragment. Building the object inflates the capture layout as its child. Scanning starts only
 * when the host calls setUpQRScan with its callback and a MooFragment. That call must come before
 * restartScan, because startScan needs qrFragment and topLayout. Results are posted to the UI
 * thread and reported to the callback, and the camera source is released when the view leaves the
 * window.
 */
package com.melralor.core.ui.components.qrScan

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.vision.barcode.Barcode
import com.melralor.core.R
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.qrScan.qrcodeReader.MaterialBarcodeScanner
import com.melralor.core.ui.components.qrScan.qrcodeReader.MaterialBarcodeScannerBuilder
import java.io.IOException

class QRScanView : FrameLayout {
    companion object {
        const val TAG = "QRScanView"
    }

    private lateinit var topLayout : FrameLayout
    private var materialBarcodeScanner: MaterialBarcodeScanner? = null
    private var qrScanCommunication: QrScanCommunication? = null
    /**
     * The initializer runs during construction, before any secondary constructor body, so the
     * layout is already attached when a constructor returns.
     */
    private var view: View = createAndAttach(R.layout.qr_core_barcode_capture)
    private lateinit var qrFragment: MooFragment

    private fun createAndAttach(@LayoutRes layout: Int): View {
        val view = inflate(context, layout, null)
        addView(view)
        return view
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /***
     *  qrScanCommunication: For callback interface
     */
    fun setUpQRScan(qrScanCommunication: QrScanCommunication, qrFragment: MooFragment) {
        this.qrScanCommunication = qrScanCommunication
        this.qrFragment = qrFragment
        // topLayout is looked up here rather than at construction, so result listeners can only
        // run after setUpQRScan.
        topLayout = view.findViewById(R.id.topLayout)!!

        if (materialBarcodeScanner != null) {
            materialBarcodeScanner?.restartScan()
            startScan()
        } else {
            startScan()
        }
    }

    private fun startScan() {
        try {
            // The view must be built with an Activity context; the cast is outside the IOException
            // catch, so any other context fails with ClassCastException.
            val scanner = MaterialBarcodeScannerBuilder(qrFragment, view)
                .withActivity(context as Activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withOnly3DScanning()
                .withText("")
                .withResultListener(object :
                    MaterialBarcodeScanner.OnResultListener {
                    override fun onResult(barcode: Barcode) {
                        topLayout.post {
                            val str =  ParseQrCode.parseData(barcode)
                            qrScanCommunication?.onQrSuccess(hashMap = str)
                        }
                    }

                    override fun onFailure() {
                        topLayout.post {
                            // The failure text comes from the host fragment's getString, so it
                            // follows that fragment's strings.
                            qrScanCommunication?.onQrFailure(msg = qrFragment.getString("scanNotSupport"))
                        }
                    }
                })
                .build()

            // The scanner is stored before it starts, so onDetachedFromWindow can release its
            // camera even if starting throws.
            materialBarcodeScanner = scanner
            scanner.startScan()
        } catch (e: IOException) {
            e.printStackTrace()
            MooLog.e("QRScanView", e.toString())
            qrScanCommunication?.onQrFailure(msg = qrFragment.getString("scanNotSupport"))
        }

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The camera is released but the field is kept, so a later restartScan calls the old
        // scanner's restartScan before building a new one.
        if (materialBarcodeScanner != null) {
            val cameraSource = materialBarcodeScanner!!.materialBarcodeScannerBuilder.cameraSource
            cameraSource?.release()
        }
    }

    /**
     * Same branching as setUpQRScan, but it reuses the stored callback and fragment, so
     * setUpQRScan must have run first.
     */
    fun restartScan() {
        if (materialBarcodeScanner != null) {
            materialBarcodeScanner?.restartScan()
            startScan()
        } else {
            startScan()
        }
    }

    fun pauseScan() {

    }
}
