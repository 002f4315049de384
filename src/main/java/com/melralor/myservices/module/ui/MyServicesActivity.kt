/*
 * Hosts the service screens and builds their view model from the module controller's repository.
 */
package com.melralor.myservices.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.myservices.module.MyServiceModuleController

class MyServicesActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // obtaining viewModel from MyServicesViewModel class
        val repository = (controller as MyServiceModuleController).repository
        val factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a MyServicesViewModel, so the
            // unchecked cast holds only for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MyServicesViewModel(repository) as T
            }
        }
        ViewModelProviders.of(this, factory).get(MyServicesViewModel::class.java)
    }
}
