/*
 * Shows a QR scanner screen through Navigator. The view starts as a scanner built while
 * qrScanCommunication is still null. showQRScanner then stores a communication, builds a fresh
 * scanner with it and the template id argument, and pushes that scanner instead.
 */
package com.melralor.attendance.templates.scanQR

import android.os.Bundle
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.qrScan.QRFragment
import com.melralor.core.ui.components.qrScan.QrScanCommunication

class QRScanComponentTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), AttendanceTemplate {

    /**
     * Stays null until showQRScanner runs, so the initial view is given this null value.
     */
    var qrScanCommunication: QrScanCommunication? = null

    // Placeholder scanner; replaced with one bound to a communication in showQRScanner
    override var view: MooFragment = (QRFragment(qrScanCommunication).apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    })
        protected set

    override fun show() {
        Navigator.push(this.view)
    }

    override fun showQRScanner(qrScanCommunication: QrScanCommunication) {
        this.qrScanCommunication = qrScanCommunication
        val qrScan: QRFragment = QRFragment(qrScanCommunication).apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
        // After this replacement, later show calls push the scanner bound to the latest
        // communication.
        this.view = qrScan
        Navigator.push(this.view)
    }

}
