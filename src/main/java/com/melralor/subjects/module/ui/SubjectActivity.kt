/*
 * Creates the subject view model when the activity is created, taking the repository from the
 * activity's controller and passing it through a custom factory, because the view model needs a
 * constructor argument.
 */
package com.melralor.subjects.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.subjects.module.SubjectModuleController

class SubjectActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws ClassCastException if the controller is not a SubjectModuleController.
        val subjectRepository = (controller as SubjectModuleController).subjectRepository

        val subjectVM = ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This unchecked cast is only correct because the factory is asked for
                    // SubjectViewModel below.
                    return SubjectViewModel(subjectRepository) as T
                }
            }).get(SubjectViewModel::class.java)
    }
}
