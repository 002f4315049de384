/*
 * Shows a QR scanning screen for the attendance module by pushing a QRFragment through Navigator.
 * The controller keeps the current fragment in view, tagged with the template id in its arguments.
 * show pushes whatever fragment is current, while showQRScanner first stores the given
 * QrScanCommunication, then builds a fresh fragment wired to it and makes that the current view
 * before pushing.
 */
package com.melralor.supportstaff.templates.scanQR

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.qrScan.QRFragment
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate

class QRScanComponentTemplateController (configuration: TemplateConfiguration) : MooTemplateController(configuration),
    AttendanceTemplate {


    private var qrScanCommunication: QrScanCommunication? = null
    val configuration: TemplateConfiguration


    // Initial fragment has no communication yet; showQRScanner replaces it
    override var view: MooFragment = QRFragment(qrScanCommunication).apply {
        val bundle = Bundle()
        // Here configuration refers to the constructor parameter, since the property of that name
        // is only assigned in the init block below.
        bundle.putString("templateId", configuration.id)
        arguments = bundle
    }

    init {
        this.configuration = configuration
    }

    fun getQrScanCommunication() : QrScanCommunication? {
        return this.qrScanCommunication
    }

    /**
     * Only updates the stored field; the fragment already held in view keeps the communication it
     * was built with.
     */
    fun setQrScanCommunication(qrScanCommunication: QrScanCommunication?) {
        this.qrScanCommunication = qrScanCommunication
    }

    override fun show() {
        Navigator.push(view)
    }

    override fun showQRScanner(qrScanCommunication: QrScanCommunication) {
        this.qrScanCommunication = qrScanCommunication
        val fragment : MooFragment = QRFragment(qrScanCommunication).apply {
            val bundle = Bundle()
            bundle.putString("templateId", configuration.id)
            arguments = bundle
        }

        fragment.let {
            view = it
        }
        Navigator.push(view)
    }


}
