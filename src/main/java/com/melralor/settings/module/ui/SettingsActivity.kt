/*
 * Creates the settings view model when the activity is created, passing it the repository from the
 * activity's controller through a custom factory.
 */
package com.melralor.settings.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.settings.module.SettingsModuleController

class SettingsActivity: MooActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Assumes the controller is a SettingsModuleController; any other type throws
		// ClassCastException here.
		val repo = (controller as SettingsModuleController).repository
		val factory = object : ViewModelProvider.Factory {
			// Returns a SettingsViewModel whatever class is requested, hence the unchecked cast.
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				@Suppress("UNCHECKED_CAST")
				return SettingsViewModel(repo) as T
			}
		}
		
		ViewModelProviders.of(this, factory).get(SettingsViewModel::class.java)
	}
	
}
