/*
 * Dashboard screen that, on creation, takes the repository from its controller and obtains an
 * activity-scoped DashboardViewModel through a factory that builds it with that repository.
 */
package com.melralor.dashboard.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.dashboard.module.DashboardModuleController
import com.melralor.dashboard.module.data.Repository

class DashboardActivity : MooActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws ClassCastException if the controller is not a DashboardModuleController.
    val repository = (this.controller as DashboardModuleController).repository
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
          // Returns a DashboardViewModel whatever modelClass is requested.
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DashboardViewModel(repository) as T
          }
        }
    )[DashboardViewModel::class.java]
  }
}
