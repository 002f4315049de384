/*
 * Activity that builds its view model by hand. It casts the inherited controller to
 * EventModuleController to reach its repository, then passes that repository into EventViewModel
 * through a custom factory.
 */
package com.melralor.event.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.event.module.EventModuleController

class EventActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If this activity runs under any other controller type, the cast throws
        // ClassCastException.
        val repository = (controller as EventModuleController).repository

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun<T: ViewModel> create(modelClass: Class<T>): T = EventViewModel(repository) as T
        }
        ViewModelProviders.of(this, factory).get(EventViewModel::class.java)
    }
}
