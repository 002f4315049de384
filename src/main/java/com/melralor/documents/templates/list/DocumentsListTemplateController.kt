package com.melralor.documents.templates.list

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.interfaces.DocumentsModule
import com.melralor.documents.module.interfaces.DocumentsTemplate
import com.melralor.documents.templates.ListUiToTemplateContract
import com.melralor.documents.templates.list.ui.DocumentsListFragment

/**
 * Template controller implementation
 */
class DocumentsListTemplateController(private val configuration: TemplateConfiguration) : MooTemplateController(configuration),
    ListUiToTemplateContract, DocumentsTemplate {

    override var view: MooFragment

    /**
     * The fragment is built once and reused on every show().
     */
    init {

        //1.Generates an instance of MooFragment related to the template.
        view = DocumentsListFragment().apply {

            //Add arguments to the Fragment, generally we add the ID to Fragment level it controlling them with the ViewModel.
            arguments = Bundle().apply {
                // The fragment reads this id to link itself to its template configuration.
                this.putString("templateId", configuration.id)
            }
        }
    }

    /**
     * Falls to the interface no-op: this template ignores a document and shows only through
     * show().
     */
    override fun show(list: DocumentList ) {
        super<DocumentsTemplate>.show(list)
    }

    override fun show() {

        //Request to the module to push the template
        Navigator.push(view)
    }

    override fun selectedDocuments(data: DocumentList) {
        // Throws ClassCastException if the owning module controller does not implement
        // DocumentsModule.
        val module = (moduleController as DocumentsModule)

        //request the document detail
        module.loadDetail(data)
    }

    /**
     * The URL is forwarded unchanged. Opening it is left to the module.
     */
    override fun openExternalBrowser(url: String) {
        val module = (moduleController as DocumentsModule)
        module.openExternalBrowser(url)
    }
}
