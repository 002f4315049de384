/*
 * A deprecated dialog fragment that takes its theme, module name, strings and images from a
 * MooDialogTemplateController. That controller must be assigned to templateController before any
 * of these members are used. MooDialogFragment replaces it.
 */
package com.melralor.core.implementations

import androidx.fragment.app.DialogFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme

@Deprecated(
    "Use MooDialogFragment instead",
    replaceWith = ReplaceWith(
        "MooDialogFragment.newInstance(moduleId, templateId, argsBuilder)",
        "com.melralor.core.implementations.MooDialogFragment"
    )
)

open class MooDialoFragment : DialogFragment() {
    lateinit var templateId: String

    lateinit var templateController: MooDialogTemplateController

    /**
     * The lazy block runs once, on first access; if templateController is not set yet at that
     * point, the default MooTheme is kept for the fragment's lifetime.
     */
    val theme: MooTheme by lazy {
        if (::templateController.isInitialized) {
            MooTheme(templateController.moduleController.moduleId, templateController.id)
        } else {
            MooTheme()
        }
    }

    fun getModuleName(): String {
        val role = templateController.moduleController.session.currentRole.name
        var moduleName: String;
        // If the module id has the current role as a suffix, for example "orders_admin" with role
        // "admin", only the text before the first underscore ("orders") is used as the resource
        // key.
        if (templateController.moduleController.moduleId.contains("_" + role)) { // moduleId_roleName
            val params = templateController.moduleController.moduleId.split("_")
            moduleName = MooResources.getMooString("" + params[0])
        } else {
            moduleName = MooResources.getMooString("" + templateController.moduleController.moduleId)
        }
        MooLog.d("MooActivity", moduleName)
        return moduleName
    }

    fun getString(key: String): String {
        val role = templateController.moduleController.session.currentRole.name
        var res: String;
        if (templateController.moduleController.moduleId.contains("_" + role)) { // moduleId_roleName
            val params = templateController.moduleController.moduleId.split("_")
            // The same role-suffix stripping applies here, so strings are looked up under the base
            // module id plus this template's id.
            res = MooResources.getMooString(params[0], templateController.id, key)
        } else {
            res = MooResources.getMooString(
                templateController.moduleController.moduleId,
                templateController.id,
                key
            )
        }
        return res
    }

    /**
     * Unlike getString, image lookup uses the full module id, role suffix included.
     */
    fun getImage(key: String): Int {
        return MooResources.getMooImage(
            templateController.moduleController.moduleId,
            templateController.id,
            key
        )
    }
}
