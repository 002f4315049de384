/*
 * Builds the academic alarm view model when the activity is created, passing it the repository
 * held by the activity's module controller.
 */
package com.melralor.academicalarm.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.academicalarm.module.AcademicAlarmModuleController
import com.melralor.core.implementations.MooActivity

class AcademicAlarmActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind MooViewModel
        val controller = controller as AcademicAlarmModuleController
        val repository = controller.repository
        // Whatever class is requested, this factory returns an AcademicAlarmViewModel wrapping the
        // repository.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AcademicAlarmViewModel(repository) as T
            }
        }
        // The result is discarded: the call creates the view model and stores it in this
        // activity's ViewModelStore, so later lookups in the same scope get this instance.
        ViewModelProviders.of(this, viewModelFactory).get(AcademicAlarmViewModel::class.java)
    }

}
