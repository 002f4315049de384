/*
 * Screen of the launcher module; when created, it sets up LauncherViewModel through a factory that
 * holds the controller's repository.
 */
package com.melralor.launcherv2.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.launcherv2.module.LauncherModuleController

class LauncherActivity : MooActivity() {

    /**
     * The controller is cast on each access, so this works only when the controller is a
     * LauncherModuleController.
     */
    private val repository get() = (controller as LauncherModuleController).repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = LauncherViewModelFactory(repository)
        // ViewModelProvider creates the view model or reuses the one scoped to this activity.
        ViewModelProvider(this, factory).get(LauncherViewModel::class.java)
    }
}
