/*
 * Shows a scanned URL in a web view screen. One fragment is built per controller with its template
 * id, and each show call adds the title and URL to that same fragment's arguments before pushing
 * it.
 */
package com.melralor.qrscan.templates.internalWebView

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.qrscan.module.interfaces.QrScanTemplate

class QRScanTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), QrScanTemplate {

    override var view: MooFragment = MooWebViewFragment().apply {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        arguments = bundle
    }
        protected set

    override fun show(title: String, url: String) {

        val webViewEntity = WebViewEntity(
            title = title,
            url = url,
            hideTitle = false
        )

        // putSerializable replaces any earlier entity under this key, so a repeated call shows the
        // latest URL.
        view.arguments?.putSerializable("webViewEntity", webViewEntity)

        Navigator.push(view)
    }
}
