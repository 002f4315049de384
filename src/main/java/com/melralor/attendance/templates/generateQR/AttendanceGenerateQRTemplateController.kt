/*
 * Builds the QR-generation fragment once per controller. Each showGenerateQR call rewrites that
 * fragment's argument bundle with the subject context, session, QR link and location flag, then
 * pushes the fragment through Navigator. The bundle made in init is the shared state: templateId,
 * set at construction, stays across calls, while the other keys are written again on each call.
 */
package com.melralor.attendance.templates.generateQR

import android.os.Bundle

import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.templates.generateQR.ui.AttendanceGenerateQRFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendanceGenerateQRTemplateController(
    configuration: TemplateConfiguration
) : MooTemplateController(configuration), AttendanceTemplate {

    override var view: MooFragment =
        AttendanceGenerateQRFragment()
        protected set

    init {
        // The bundle must exist before showGenerateQR runs, because every write there goes through
        // a safe call on arguments.
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showGenerateQR(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?) {
        view.arguments?.apply {
            putSerializable("subjectContext", subjectContext)
        }
        // The getSubject key is written only when the module configuration defines an event of
        // that name.
        moduleController.configuration.events["getSubject"]?.let {
            view.arguments?.apply {
                putSerializable("getSubject", it)
            }
        }
        view.arguments?.apply {
            putSerializable("sessionInfo", sessionInfo)
        }

        // Stored even when null, so a previous session's QR or flag is cleared.
        view.arguments?.putString("qrUrl", qrUrl)
        // A null flag removes the key instead of storing false, so the bundle tells "not given"
        // apart from an explicit false.
        if (isAllowedLocation != null) {
            view.arguments?.putBoolean("isAllowedLocation", isAllowedLocation)
        } else {
            view.arguments?.remove("isAllowedLocation")
        }

        Navigator.push(view)
    }

}
