/*
 * Hosts a SurfaceView and starts the camera source on it only once two conditions hold: start()
 * has been called and the surface has been created. Whichever of the two happens last calls
 * startIfReady. The surface callback tracks whether the surface is available. stop() cancels a
 * pending start and stops the source, and release() frees the source, so a later start needs a new
 * one.
 */
package com.melralor.core.ui.components.qrScan.qrcodeReader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import com.melralor.core.implementations.MooLog
import java.io.IOException

/**
 * Shows the frames of a CameraSource in a SurfaceView filling this view. The camera starts once
 * both a source was given and the surface exists.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var startRequested = false
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    // An IOException raised here is logged rather than propagated out of the
                    // surface callback.
                    MooLog.e(TAG, "Could not start camera source: ${e.message}")
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        startRequested = false
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // Cleared after starting, so a surface that is destroyed and recreated does not
            // restart the source without a new start() call.
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The child fills this view using coordinates relative to it. For example, bounds from 100
        // to 500 give a width of 400 starting at 0.
        surfaceView.layout(0, 0, right - left, bottom - top)
    }

    companion object {
        const val TAG = "CameraSourcePreview"
    }
}
