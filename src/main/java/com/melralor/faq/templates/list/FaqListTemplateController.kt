/*
 * Shows the FAQ list fragment and relays a chosen Item to the module: the fragment gets the
 * template id in its arguments at construction, show pushes it via Navigator, and selectedFaq
 * hands the selection to the module controller's loadDetail.
 */
package com.melralor.faq.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.faq.module.data.Item
import com.melralor.faq.module.interfaces.FaqModule
import com.melralor.faq.module.interfaces.FaqTemplate
import com.melralor.faq.templates.ListUiToTemplateContract
import com.melralor.faq.templates.list.ui.FaqListFragment

class FaqListTemplateController(val configuration: TemplateConfiguration):MooTemplateController(configuration),
    ListUiToTemplateContract, FaqTemplate {

    override var view: MooFragment

    init {
        view = FaqListFragment()
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }

    }
    /**
     * moduleController must implement FaqModule, else the cast throws ClassCastException.
     */
    override fun selectedFaq(data: Item) {
        (moduleController as FaqModule).loadDetail(data)
    }

    override  fun show() {
        Navigator.push(view)
    }
}
