/*
 * Receives FAQ selections from the list UI; the default ignores them.
 */
package com.melralor.faq.templates

import com.melralor.faq.module.data.Item

interface ListUiToTemplateContract {

    fun selectedFaq(data: Item){}
}
