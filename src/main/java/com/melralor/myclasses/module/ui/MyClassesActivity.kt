/*
 * Activity that, on creation, builds the class-list view model from the repository held by its
 * module controller, through an inline factory.
 */
package com.melralor.myclasses.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.myclasses.module.MyClassesModuleController

class MyClassesActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes the inherited controller is a MyClassesModuleController, or the cast throws.
        val repository = (controller as MyClassesModuleController).repository
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MyClassesViewModel(repository) as T
            }
        }
        // The provider returns the instance already stored for this activity when one exists, so
        // the factory runs only on first creation.
        ViewModelProviders.of(this, factory).get(MyClassesViewModel::class.java)
    }

}
