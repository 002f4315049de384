/*
 * A dialog fragment that reads its module, template and view resources from its arguments in
 * onCreate. It then takes the activity-scoped view model and finds its template controller through
 * Router. Strings, images and theme come from viewResources. Module name and raw resources need
 * templateController, so those calls only work after onCreate has found a controller.
 */
package com.melralor.core.implementations

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources

open class MooDialogFragment : DialogFragment() {

    lateinit var moduleId: String
    lateinit var templateId: String
    var templateKey: String? = null

    lateinit var viewResources: MooViewResources
    lateinit var templateController: MooTemplateController
    lateinit var model: MooViewModel
    var screenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A serialized MooViewResources argument takes priority; the separate id strings are read
        // only when it is absent.
        val viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        if (viewResources != null) {
            moduleId = viewResources.moduleId
            templateId = viewResources.templateId
            templateKey = viewResources.templateKey
            this.viewResources = viewResources
        } else {
            // arguments!! throws if the fragment was created without arguments; missing keys give
            // empty ids and a null templateKey.
            moduleId = arguments!!.getString("moduleId", "")
            templateId = arguments!!.getString("templateId", "")
            templateKey = arguments!!.getString("templateKey", null)
            this.viewResources = MooViewResources(moduleId, templateId)
        }

        MooLog.d(TAG, "templateId: " + templateId)

        // The host activity must be a MooActivity; the view model is scoped to that activity, so
        // it is shared with the activity and its other fragments.
        model = ViewModelProviders.of(activity!!).get((activity!! as MooActivity).viewModelClass)

        val localTemplateController = try {
            // A templateKey, when present, is used instead of templateId to find the template
            // instance.
            Router.getTemplateInstance(moduleId, templateKey ?: templateId)
        } catch (exc: Exception) {
            MooLog.e(TAG, "moduleController not initialized.")
            // After dismissing, onCreate returns early and templateController stays unset, so
            // getModuleName and getRaw would throw if called.
            dismiss()
            return
        }

        if (localTemplateController == null) {
            MooLog.d(TAG, "App is initializing? " + AndroidApplication.isInitializing)
            dismiss()
            return
        }

        templateController = localTemplateController

    }

    /**
     * The theme is taken once from viewResources, which onCreate always assigns before returning.
     */
    val theme: MooTheme by lazy {
        viewResources.theme
    }

    fun getModuleName(): String {
        return MooResources.getMooModuleName(templateController.moduleController.moduleId)
    }

    fun getString(key: String): String {
        return viewResources.getString(key)
    }

    fun getImage(key: String): Int {
        return viewResources.getImage(key)
    }

    fun getRaw(key: String): Int {
        return MooResources.getMooRaw(templateController.moduleController.moduleId, templateController.id, key)
    }

    companion object {
        const val TAG = "MooDialogFragment"
    }
}
