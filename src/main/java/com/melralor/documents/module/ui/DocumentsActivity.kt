/*
 * Hosts the documents screen. It takes the repository from its module controller and builds a
 * DocumentsViewModel through an inline factory, because that view model needs the repository as a
 * constructor argument.
 */
package com.melralor.documents.module.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melralor.core.implementations.MooActivity
import com.melralor.documents.module.DocumentsModuleController

class DocumentsActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: MooActivity = this

        //Get instance from controller
        val repository =(controller as DocumentsModuleController).repository

        // The provider reuses an existing DocumentsViewModel for this activity, so the factory
        // runs only when none exists yet.
        val model = ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    DocumentsViewModel(repository) as T
            }
        ).get(DocumentsViewModel::class.java)
    }
}
