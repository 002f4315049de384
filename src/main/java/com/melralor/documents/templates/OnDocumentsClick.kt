/*
 * Callback fired with the DocumentList of a tapped item.
 */
package com.melralor.documents.templates

import com.melralor.documents.module.data.DocumentList

interface OnDocumentsClick {
    fun onDocumentsItemClickListener(data: DocumentList)
}
