/*
 * Starts the FAQ screen by building its view model from the controller's repository, using a
 * factory because FaqViewModel needs a constructor argument.
 */
package com.melralor.faq.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.faq.module.FaqModuleController

class FaqActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // controller must be a FaqModuleController here, or the cast throws.
        val repository = (controller as FaqModuleController).repository
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FaqViewModel(repository) as T
            }
        }
        // get builds the view model once for this activity's scope and reuses it afterwards.
        ViewModelProviders.of(this, factory).get(FaqViewModel::class.java)
    }

}
