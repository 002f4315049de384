/*
 * Hosts the module's screens. On create, it treats its controller as
 * SubjectsEnrollmentModuleController and obtains a SubjectsEnrollmentViewModel. The
 * ViewModelProvider factory passes that controller's repository into the view model.
 */
package com.melralor.subjectsenrollment.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.subjectsenrollment.module.SubjectsEnrollmentModuleController

class SubjectsEnrollmentActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = this
        // An as-cast, so this throws ClassCastException if the activity is given any other
        // controller type.
        val controller = this.controller as SubjectsEnrollmentModuleController
        val viewModel = ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds a
                    // SubjectsEnrollmentViewModel.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return SubjectsEnrollmentViewModel(controller.repository) as T
                    }
                }).get(SubjectsEnrollmentViewModel::class.java)

    }

}
