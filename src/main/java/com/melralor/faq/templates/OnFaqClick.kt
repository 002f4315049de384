/*
 * Click callback the FAQ row adapter invokes with the tapped Item.
 */
package com.melralor.faq.templates

import com.melralor.faq.module.data.Item

interface OnFaqClick {

    fun onFaqItemClickListener(data: Item)
}
