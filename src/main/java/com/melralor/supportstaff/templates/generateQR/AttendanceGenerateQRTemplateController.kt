/*
 * Pushes the QR-generation screen with the arguments it needs. The init block attaches a new
 * Bundle holding the template id, and each showGenerateQR call adds entries to that same Bundle on
 * the same fragment before pushing it. A null qrUrl or isAllowedLocation writes nothing, so any
 * value an earlier call stored under that key remains.
 */
package com.melralor.supportstaff.templates.generateQR

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.templates.generateQR.ui.AttendanceGenerateQRFragment

class AttendanceGenerateQRTemplateController( configuration: TemplateConfiguration): MooTemplateController(configuration), AttendanceTemplate {
    override var view: MooFragment =  AttendanceGenerateQRFragment()

    init {
        // The safe-call puts here and in showGenerateQR store nothing unless a bundle is attached
        // first.
        view.arguments = Bundle()
        view.arguments?.putString("templateId", configuration.id)
    }


    override fun showGenerateQR(
        subjectContext: SubjectContext,
        sessionInfo: SessionItem?,
        qrUrl: String?,
        isAllowedLocation: Boolean?
    ) {
        view.arguments?.putSerializable("subjectContext", subjectContext)

        // The event is looked up under the key "getSubject" in the module controller's
        // configuration; if there is none, no "getSubject" entry is written.
        val getSubjectEvent = moduleController.configuration.events["getSubject"]

        getSubjectEvent?.let {
            view.arguments?.putSerializable("getSubject", it)
        }

        // Unlike qrUrl and isAllowedLocation, sessionInfo is stored even when it is null.
        view.arguments?.putSerializable("sessionInfo", sessionInfo)
        qrUrl?.let {
            view.arguments?.putString("qrUrl", qrUrl)
        }

        isAllowedLocation?.let {
            view.arguments?.putBoolean("isAllowedLocation", isAllowedLocation)
        }

        Navigator.push(view)
    }
}
