/*
 * Hosts the profile module screen, locking portrait orientation on every API level except 26 and
 * making the content background transparent.
 */
package com.melralor.profile.module.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.profile.module.ProfileModuleController

class ProfileActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.contentMain.setBackgroundColor(Color.TRANSPARENT)

        // The cast throws if the activity's controller is not a ProfileModuleController.
        val repository = (controller as ProfileModuleController).repository
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ProfileViewModel(repository) as T
            }
        }
        // The returned instance is unused here; get stores it in this activity's ViewModelStore,
        // so later lookups of ProfileViewModel scoped to this activity reuse it.
        ViewModelProviders.of(this, factory).get(ProfileViewModel::class.java)
    }
}
