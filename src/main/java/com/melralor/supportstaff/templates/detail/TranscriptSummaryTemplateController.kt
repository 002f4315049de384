/*
 * Creates one AvanceDetailFragment whose arguments carry the template id, and showDetail pushes
 * that same instance through Navigator on every call.
 */
package com.melralor.supportstaff.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.interfaces.TranscriptTemplate
import com.melralor.supportstaff.templates.detail.android.AvanceDetailFragment

class TranscriptSummaryTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), TranscriptTemplate {

    override var view: MooFragment

    /**
     * The fragment is built in init, so view is already set before showDetail can run.
     */
    init {
        view = AvanceDetailFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    override fun showDetail() {
        Navigator.push(view)
    }

}
