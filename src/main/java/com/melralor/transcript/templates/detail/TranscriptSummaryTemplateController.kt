/*
 * Owns one AvanceDetailFragment tagged with the configuration id and pushes it through Navigator
 * whenever a show call arrives. The url overload is not overridden, so it stays the interface's
 * no-op.
 */
package com.melralor.transcript.templates.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.interfaces.TranscriptTemplate
import com.melralor.transcript.templates.detail.ui.AvanceDetailFragment

class TranscriptSummaryTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration), TranscriptTemplate {
    /**
     * Created once in init and reused by every show call, so each push shows the same fragment
     * instance.
     */
    override var  view: MooFragment

    init {
        
        view = AvanceDetailFragment()
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }

    }

    override fun show() {
        Navigator.push(view as Fragment)
    }

    override fun show(program: Program) {
        // Writes into the Bundle created in init; the safe call skips this if arguments were
        // replaced with null. A later show() without a program keeps any program stored here
        // earlier.
        view.arguments?.putSerializable("program",program)
        Navigator.push(view as Fragment)
    }
}
