package com.melralor.announcement.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.announcement.module.AnnouncementModuleController
import com.melralor.core.implementations.MooActivity

/**
 * The announcements module's activity; it creates the view model its screens share.
 */
class AnnouncementActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless this activity's controller is an AnnouncementModuleController.
        val repository = (controller as AnnouncementModuleController).repository
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // Ignores modelClass: this activity only holds AnnouncementViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AnnouncementViewModel(repository) as T
                }
            }
        )[AnnouncementViewModel::class.java]
    }
}
