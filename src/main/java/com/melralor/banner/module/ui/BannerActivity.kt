/*
 * Hosts the banner module screen: on creation it takes the repository from the module controller
 * and gets a BannerViewModel built around it through a custom factory.
 */
package com.melralor.banner.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.banner.module.BannerModuleController
import com.melralor.banner.module.data.Repository
import com.melralor.core.implementations.MooActivity

class BannerActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the controller is of another type.
        val repository: Repository = (controller as BannerModuleController).repository
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds a BannerViewModel; it runs
                    // only when the activity's ViewModel store holds no instance yet.
                    return BannerViewModel(repository) as T
                }
            }).get(BannerViewModel::class.java)
    }
}
