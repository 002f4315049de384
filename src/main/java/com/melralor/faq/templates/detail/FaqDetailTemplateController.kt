/*
 * Shows one FAQ Item in an InternalWebViewFragment: the fragment gets its template id at
 * construction, and show adds the Item to that same argument bundle before pushing the fragment
 * through Navigator.
 */
package com.melralor.faq.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.faq.module.data.Item
import com.melralor.faq.module.interfaces.FaqTemplate
import com.melralor.faq.templates.detail.ui.InternalWebViewFragment

class FaqDetailTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration),
    FaqTemplate {

    override var view: MooFragment

    init {
        view = InternalWebViewFragment()
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(data: Item) {
        // The fragment is reused, so a later call overwrites the previous Item under the data key.
        view.arguments?.putSerializable("data", data)
        Navigator.push(view)
    }
}
