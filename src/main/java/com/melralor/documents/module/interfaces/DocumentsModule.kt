/*
 * Actions the module offers templates: open a document's detail, the list, or an external URL.
 */
package com.melralor.documents.module.interfaces

import com.melralor.documents.module.data.DocumentList

interface DocumentsModule {
    fun documentsDetailViaWidgetClick(data: DocumentList)
    fun goToDocumentsListViaWidgetClick()
    fun loadDetail(data: DocumentList)
    fun openExternalBrowser(url: String)
}
