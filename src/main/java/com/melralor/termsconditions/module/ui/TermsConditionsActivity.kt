/*
 * Activity that builds its view model through an inline factory, using the repository held by the
 * module controller.
 */
package com.melralor.termsconditions.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.termsconditions.module.TermsConditionsModuleController

class TermsConditionsActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (controller as TermsConditionsModuleController).repository
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always returns this view model type, which is
                // why the cast is unchecked.
                return TermsConditionsViewModel(repository) as T
            }
        }
        // The result is discarded. The call only creates or retrieves the view model scoped to
        // this activity.
        ViewModelProvider(this, factory).get(TermsConditionsViewModel::class.java)
    }
}
