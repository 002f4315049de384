/*
 * Shows transcript content in an in-app web view through one MooWebViewFragment, tagged with the
 * template id and reused for every navigation. Only the URL overload of show is handled here; the
 * other two use TranscriptTemplate's implementations.
 */
package com.melralor.transcript.templates.internalWebView

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.interfaces.TranscriptTemplate

class TranscriptTemplateController(configuration: TemplateConfiguration): MooTemplateController(configuration),
    TranscriptTemplate{

    override var view: MooFragment = MooWebViewFragment().apply {
        this.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
    override fun show() {
        super<TranscriptTemplate>.show()
    }

    override fun show(program: Program) {
        super<TranscriptTemplate>.show(program)
    }

    /**
     * Writing into the same arguments Bundle means each call replaces the previous entity before
     * the fragment is pushed.
     */
    override fun show(url: String) {
        val webViewEntity = WebViewEntity(url = url)
        this.view.arguments?.putSerializable("webViewEntity", webViewEntity)
        Navigator.push(view)
    }
}
