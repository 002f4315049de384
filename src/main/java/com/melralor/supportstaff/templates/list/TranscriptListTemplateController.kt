/*
 * Shows a transcript list screen by building one TranscriptListFragment when the controller is
 * constructed and handing it the configuration id under "templateId". Each show() call adds an
 * "isSummary" flag to that fragment's arguments and then pushes the fragment through Navigator.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.interfaces.TranscriptTemplate
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.list.android.TranscriptListFragment

class TranscriptListTemplateController (private val configuration: TemplateConfiguration): MooTemplateController(configuration), TranscriptTemplate,
    ListUiToTemplateContract {

    override var view: MooFragment
        protected set

    /**
     * The fragment is created once here, so every show() call pushes the same instance and writes
     * into the same arguments bundle.
     */
    init {
        view = TranscriptListFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    override fun show() {
        // The flag is read from the configuration's custom map and defaults to true when the map
        // or key is missing or holds null; a non-Boolean value there makes the cast throw.
        view.arguments?.putBoolean("isSummary", configuration.custom?.get("isSummary") as Boolean? ?: true)
        Navigator.push(view as Fragment)
    }
}
