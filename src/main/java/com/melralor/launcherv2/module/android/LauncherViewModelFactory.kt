/*
 * Gives LauncherViewModel the shared repository; create ignores modelClass and always builds a
 * LauncherViewModel, cast unchecked to the requested type.
 */
package com.melralor.launcherv2.module.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.launcherv2.module.data.LauncherRepository

class LauncherViewModelFactory(
    private val repository: LauncherRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LauncherViewModel(repository) as T
    }
}
