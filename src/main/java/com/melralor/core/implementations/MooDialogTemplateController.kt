/*
 * The base class for controllers of MooDialoFragment dialogs. It holds the template id from the
 * configuration, a Bundle of arguments and the fragment manager of the activity that is current
 * when the controller is built. moduleController must be assigned before the dialog asks for
 * module data.
 */
package com.melralor.core.implementations

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.melralor.core.implementations.configuration.TemplateConfiguration

abstract class MooDialogTemplateController(configuration: TemplateConfiguration) {
    lateinit var moduleController: MooModuleController

    abstract var view: MooDialoFragment
        protected set
    val id: String = configuration.id
    /**
     * The fragment manager is read once, at construction, so it belongs to the activity that
     * Navigator reports as current at that moment.
     */
    val fragmentManager: FragmentManager = Navigator.currentActivity.supportFragmentManager
    val arguments = Bundle()

    // Does nothing by default; subclasses decide how the dialog is shown.
    open fun show(addToBackStack: Boolean = true) {
    }
}
