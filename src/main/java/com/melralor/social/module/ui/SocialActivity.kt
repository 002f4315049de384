/*
 * Builds this screen's SocialViewModel on creation, handing it the repository taken from the
 * inherited controller.
 */
package com.melralor.social.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.social.module.SocialModuleController

class SocialActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException unless the inherited controller is a
        // SocialModuleController.
        val repository = (controller as SocialModuleController).repository

        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a SocialViewModel, so the cast
                // holds only for the SocialViewModel lookup below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SocialViewModel(repository) as T
                }
            }
        )[SocialViewModel::class.java]

    }
}
