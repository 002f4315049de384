package com.melralor.documents.templates

import com.melralor.documents.module.data.DocumentList

//UI to template communication interface
interface ListUiToTemplateContract {
    /**
     * Default is a no-op, so implementers that ignore selection need not override it.
     */
    fun selectedDocuments(data: DocumentList){}
    fun openExternalBrowser(url: String)

}
