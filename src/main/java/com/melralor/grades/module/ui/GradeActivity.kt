/*
 * Creates the activity's GradeViewModel around its module controller's repository, using an inline
 * factory, after the base activity's onCreate has run.
 */
package com.melralor.grades.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.grades.module.GradeModuleController

class GradeActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = (controller as GradeModuleController).repository
        // Ignores modelClass and always builds a GradeViewModel, so this factory suits only that
        // class.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GradeViewModel(repository) as T
        }
        ViewModelProviders.of(this, factory).get(GradeViewModel::class.java)

    }
}
