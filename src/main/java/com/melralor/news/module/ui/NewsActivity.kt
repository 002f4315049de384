/*
 * Activity that creates NewsViewModel with the controller's repository, using a hand-built
 * ViewModelProvider factory.
 */
package com.melralor.news.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.news.module.NewsModuleController

internal class NewsActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super<MooActivity>.onCreate(savedInstanceState)

        // Assumes controller is a NewsModuleController; any other controller type throws
        // ClassCastException here.
        val repository = (controller as NewsModuleController).repository
        // The factory ignores modelClass and always returns a NewsViewModel, so it is only valid
        // when that class is requested. The provider keeps the instance for this activity's
        // lifetime.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val newsViewModel = NewsViewModel(repository)
                @Suppress("UNCHECKED_CAST")
                return newsViewModel as T
            }
        }
        ViewModelProviders.of(this, factory).get(NewsViewModel::class.java)
    }

}
