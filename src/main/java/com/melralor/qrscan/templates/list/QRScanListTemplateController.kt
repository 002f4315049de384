/*
 * Drives the scan list screen and routes requests from its UI to the module controller. show
 * pushes the scan fragment, scanned URLs go to the module's internal web view, external links go
 * to the module's browser handler, and reload asks the module to reload before popping the current
 * screen.
 */
package com.melralor.qrscan.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.qrscan.module.interfaces.QrScanModule
import com.melralor.qrscan.module.interfaces.QrScanTemplate
import com.melralor.qrscan.templates.ListUiToTemplateContract
import com.melralor.qrscan.templates.OnPermissionDenied
import com.melralor.qrscan.templates.list.ui.QRScanFragment

/**
 * Template controller for the qrScan router.
 *
 * @param configuration Template information.
 */
class QRScanListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    QrScanTemplate, OnPermissionDenied, ListUiToTemplateContract {

    override var view: MooFragment = QRScanFragment().apply {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        arguments = bundle
    }
        protected set

    override fun show() {
        Navigator.push(view)
    }

    override fun urlScanned(title: String, url: String) {
        // The cast throws ClassCastException if the module controller does not implement
        // QrScanModule.
        val moduleController = moduleController as QrScanModule

        moduleController.loadInternalWebview(title, url)
    }

    override fun reload() {
        val moduleController = moduleController as QrScanModule

        moduleController.reloadScreen()

        // Pops only after reloadScreen returns, so the reload is requested before the current
        // screen is removed.
        Navigator.pop()
    }

    override fun popUpBack() {
        Navigator.goBack()
    }

    override fun openExternalBrowser(url: String) {
        val moduleController = moduleController as QrScanModule
        moduleController.openExternalBrowser(url)
    }

}
