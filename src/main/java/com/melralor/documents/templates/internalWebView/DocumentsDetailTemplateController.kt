package com.melralor.documents.templates.internalWebView

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.interfaces.DocumentsTemplate

class DocumentsDetailTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration), DocumentsTemplate {

    override var view: MooFragment

    /**
     * Arguments are created here, so view.arguments is non-null when show(data) runs.
     */
    init {

        //1.Generates an instance of MooFragment related to the template.
        view = MooWebViewFragment().apply {

            //Add arguments to the Fragment, generally we add the ID to Fragment level it controlling them with the ViewModel.
            arguments = Bundle().apply { putString("templateId", configuration.id) }
        }
    }

    override fun show() {
        // Delegates to the interface default, which does nothing: this template shows only with a
        // document.
        super<DocumentsTemplate>.show()
    }

    override fun show(data: DocumentList) {

        //Pass the document's title and url to the web view fragment
        var entity =  WebViewEntity(url = data.url, title = data.title)

        // Writes into the existing arguments bundle. Each call replaces the previous entity under
        // the same key before the push.
        view.arguments?.putSerializable("webViewEntity", entity)

        //Request to the module to push the template
        Navigator.push(view)
    }

}
