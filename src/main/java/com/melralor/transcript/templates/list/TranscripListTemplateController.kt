/*
 * Controls the transcript list screen. It owns a TranscriptListFragment carrying the template id
 * and reads from configuration whether that screen opens in summary mode. It forwards summary and
 * browser requests from the UI to the module controller, and leaves the program and URL overloads
 * of show to TranscriptTemplate.
 */
package com.melralor.transcript.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.transcript.module.TranscriptModuleController
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.interfaces.TranscriptTemplate
import com.melralor.transcript.templates.ListUiToTemplateContract
import com.melralor.transcript.templates.list.ui.TranscriptListFragment

class TranscripListTemplateController(private val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), TranscriptTemplate, ListUiToTemplateContract {
    override var view: MooFragment = TranscriptListFragment().apply {
        this.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(program: Program) {
        super<TranscriptTemplate>.show(program)
    }

    override fun show(url: String) {
        super<TranscriptTemplate>.show(url)
    }

    override fun show() {
        // A missing custom map or key gives true; a value present but not Boolean makes the cast
        // throw.
        val isSummary = configuration.custom?.get("isSummary") as Boolean?
        view.arguments?.putBoolean("isSummary", isSummary ?: true)
        Navigator.push(view)
    }

    /**
     * Both forwards need moduleController to be a TranscriptModuleController, or the cast throws
     * ClassCastException.
     */
    fun goToSummary(program: Program) {
        (moduleController as TranscriptModuleController).goToSummary(program)
    }

    override fun openInternalBrowser(url: String) {
        (moduleController as TranscriptModuleController).openInternalBrowser(url)
    }

}
