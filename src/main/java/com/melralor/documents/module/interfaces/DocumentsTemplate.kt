package com.melralor.documents.module.interfaces

import com.melralor.documents.module.data.DocumentList

/**
 * Both overloads default to no-ops, so each template overrides only the entry it supports.
 */
interface DocumentsTemplate {

    //Method to show the template
    fun show(){}

    fun show(data: DocumentList){}
    
}
