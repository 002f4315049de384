/*
 * Builds this screen's ParticipantViewModel when the activity is created, handing it the
 * repository held by the module controller through a custom ViewModel factory.
 */
package com.melralor.participants.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.participants.module.ParticipantModuleController

class ParticipantActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the inherited controller to be a ParticipantModuleController; any other type
        // throws ClassCastException here.
        val controller = (controller as ParticipantModuleController)
        val repository = controller.repository
        val factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a ParticipantViewModel, so this factory suits
            // only requests for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ParticipantViewModel(repository) as T
            }
        }
        val vm = ViewModelProviders.of(this, factory)
            .get(ParticipantViewModel::class.java)
    }
}
