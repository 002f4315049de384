package com.melralor.core.ui.components.qrScan.qrcodeReader

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.melralor.core.R
import java.io.IOException

/**
 * Runs one camera scan built by MaterialBarcodeScannerBuilder. Results arrive on the detector's
 * thread; a value is reported once, until another value is read.
 */
class MaterialBarcodeScanner(val materialBarcodeScannerBuilder: MaterialBarcodeScannerBuilder) {

    interface OnResultListener {
        fun onResult(barcode: Barcode)

        /**
         * The device cannot detect barcodes.
         */
        fun onFailure()
    }

    private var lastValue: String? = null
    private var soundPoolPlayer: SoundPoolPlayer? = null

    @Throws(IOException::class)
    fun startScan() {
        val builder = materialBarcodeScannerBuilder
        val detector = builder.barcodeDetector
        if (!detector.isOperational) {
            builder.resultListener?.onFailure()
            return
        }
        if (builder.bleepEnabled) {
            soundPoolPlayer = builder.activity?.let { SoundPoolPlayer(it) }
        }
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val items = detections.detectedItems
                if (items.size() == 0) return
                val barcode = items.valueAt(0)
                if (barcode.rawValue == lastValue) return
                lastValue = barcode.rawValue
                soundPoolPlayer?.playShortResource(R.raw.bleep)
                builder.resultListener?.onResult(barcode)
            }
        })
        builder.cameraSource?.let { builder.preview.start(it) }
    }

    /**
     * Stops this scan and frees the camera and the detector, so that a new scanner can take
     * them.
     */
    fun restartScan() {
        val builder = materialBarcodeScannerBuilder
        builder.preview.stop()
        builder.preview.release()
        builder.barcodeDetector.release()
        soundPoolPlayer?.release()
        soundPoolPlayer = null
        lastValue = null
    }
}
