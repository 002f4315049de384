/*
 * Builds a TranscriptViewModel when the activity is created, passing it the repository held by
 * this activity's controller through an inline factory.
 */
package com.melralor.transcript.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.transcript.module.TranscriptModuleController

class TranscriptActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the controller to be a TranscriptModuleController; any other type
        // throws ClassCastException here.
        val repository = (controller as TranscriptModuleController).repository
        val viewModel = ViewModelProviders.of(this,
            object: ViewModelProvider.Factory{
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always returns a TranscriptViewModel, so this factory
                    // fits only this one get call.
                    return TranscriptViewModel(repository) as T
                }
            }).get(TranscriptViewModel::class.java)
    }
}
