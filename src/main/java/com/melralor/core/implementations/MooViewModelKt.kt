/*
 * Builds a ViewModelProvider.Factory for an activity that creates each requested view model by
 * calling f with repository.
 */
@file:JvmName("MooViewModelKt")

package com.melralor.core.implementations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified R> MooActivity.factory(
  crossinline f: (R) -> MooViewModel, repository: R
) = object : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is not consulted; the result of f is cast to T.
    return f.invoke(repository) as T
  }
}
