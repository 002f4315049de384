/*
 * Enumerates content types, with HTML as the sole constant.
 */
package com.melralor.faq.templates.detail.ui

enum class TYPE {
    HTML
}
