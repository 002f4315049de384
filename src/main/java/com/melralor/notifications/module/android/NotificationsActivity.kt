/*
 * At startup, creates NotificationViewModel in this activity's ViewModel store, built from the
 * module controller's repository.
 */
package com.melralor.notifications.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.notifications.module.ModuleController

/**
 * Activity of the notifications module; it creates the NotificationViewModel that
 * SettingsFragment later fetches without a factory.
 */
class NotificationsActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's controller must be a ModuleController, or this cast throws
        // ClassCastException.
        val repository = (controller as ModuleController).repository
        // The factory ignores modelClass and always builds NotificationViewModel, so it suits only
        // this get call. After recreation, get returns the stored instance without calling the
        // factory.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                NotificationViewModel(repository) as T
        }).get(NotificationViewModel::class.java)
    }
}
