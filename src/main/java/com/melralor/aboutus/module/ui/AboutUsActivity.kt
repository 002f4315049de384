/*
 * Creates the About Us view model when the activity starts, passing it the module controller's
 * repository. It stores the model in this activity's view model store, so fragments that look it
 * up on this activity share the same instance.
 */
package com.melralor.aboutus.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.aboutus.module.AboutUsModuleController
import com.melralor.core.implementations.MooActivity

class AboutUsActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the controller is not an AboutUsModuleController.
        val repository = (controller as AboutUsModuleController).repository
        ViewModelProviders.of(
            this,
            // Builds the view model only when the provider has none yet
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    AboutUsViewModel(repository) as T
            }
        ).get(
            AboutUsViewModel::class.java
        )
    }
}
