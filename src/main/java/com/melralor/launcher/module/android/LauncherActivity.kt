/*
 * Launcher screen that, on creation, gets a LauncherViewModel through a factory wrapping the
 * module controller's repository.
 */
package com.melralor.launcher.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.launcher.module.LauncherModuleController

class LauncherActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen's controller must be a LauncherModuleController, or this cast throws.
        val repository = (controller as LauncherModuleController).repository
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a LauncherViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LauncherViewModel(repository) as T
                }
            }
        )[LauncherViewModel::class.java]
    }
}
