/*
 * Activity that, on creation, takes the repository from its controller and gets an EmailViewModel
 * through a custom ViewModelProvider factory, so that view model is built around that repository.
 */
package com.melralor.email.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.email.module.EmailModuleController

class EmailActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when the controller is not an EmailModuleController.
        val repository = (controller as EmailModuleController).repository
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns an EmailViewModel whatever modelClass asks for.
                    return EmailViewModel(repository) as T
                }
            })[EmailViewModel::class.java]
    }
}
