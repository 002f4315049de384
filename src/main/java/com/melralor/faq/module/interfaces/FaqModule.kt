/*
 * Declares the navigation callbacks a FAQ module offers for opening detail and list views.
 */
package com.melralor.faq.module.interfaces

import com.melralor.faq.module.data.Item

interface FaqModule {

    fun loadDetail(data: Item)
    fun faqDetailViaWidgetClick(data: Item)
    fun goToFaqListViaWidgetClick()
}
