/*
 * Hosts the directory screens. On creation it builds a DirectoryViewModel from the module
 * controller's repository. On back it closes itself instead of popping when the visible fragment
 * is a directory list and the count field is 1.
 */
package com.melralor.directory.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.directory.R
import com.melralor.directory.module.DirectoryModuleController
import com.melralor.directory.templates.list.ui.DirectoryListFragment

class DirectoryActivity : MooActivity() {

    var directoryListCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires controller to be a DirectoryModuleController, otherwise it throws
        // ClassCastException.
        val repository = (controller as DirectoryModuleController).repository
        // A custom factory is needed because DirectoryViewModel takes a constructor argument; the
        // result is not kept, but later lookups scoped to this activity return this same instance.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DirectoryViewModel(repository) as T
            }
        }).get(DirectoryViewModel::class.java)
    }

    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(R.id.content_main)
        // Both conditions must hold: with a count of 2, or any other fragment on screen, default
        // back handling runs.
        if (f is DirectoryListFragment && directoryListCount == 1) {
            finish() // Finishes this activity.  If this is the last on the list no more directory templates
        } else {
            super.onBackPressed()
        }
    }
}
