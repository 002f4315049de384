/*
 * Lets FAQ templates display themselves, with or without an Item; both defaults do nothing.
 */
package com.melralor.faq.module.interfaces

import com.melralor.faq.module.data.Item

interface FaqTemplate {

    fun show() {}

    fun show(data: Item) {}
}
