/*
 * Hosts this module's screens: on creation it registers a PublicDashViewModel over the
 * controller's repository, and back presses are handled according to the first attached fragment.
 */
package com.melralor.publicdashboard.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.publicdashboard.module.ModuleController
import com.melralor.publicdashboard.templates.list.android.menu.MenuFragment

class PublicDashActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the controller is not a ModuleController.
        val repository = (controller as ModuleController).repository
        // The returned model is not kept here; the provider stores it for this activity.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PublicDashViewModel(repository) as T
            }
        })[PublicDashViewModel::class.java]
    }

    override fun onBackPressed() {
        // Only the first fragment is checked because of the return: a MenuFragment gives normal
        // back handling, any other fragment calls finishAffinity, and with no fragments nothing
        // happens.
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is MenuFragment -> super.onBackPressed()
                else -> finishAffinity()
            }
            return
        }
    }
}
