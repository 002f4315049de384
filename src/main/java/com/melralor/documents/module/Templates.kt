package com.melralor.documents.module

/**
 * Entry names are the template ids passed to show and matched in pushView.
 */
enum class Templates {
    /**
     * Documents list screen
     */
    list,

    /**
     * Internal web view screen for a document
     */
    internalWebView
}
