/*
 * Hosts the finance screens: on creation it builds a FinanceViewModel around the payments
 * controller's repository and registers it in this activity's view model store, so later lookups
 * scoped to this activity get that instance instead of calling the factory again. It also forwards
 * every activity result to each fragment currently attached to its fragment manager.
 */
package com.melralor.payments.module.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.payments.module.PaymentsModuleController

class FinanceActivity : MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the activity's controller is not a
        // PaymentsModuleController.
        val repository=(controller as PaymentsModuleController).repository
        // Registers the activity-scoped view model
        ViewModelProviders.of(this,
            object:ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FinanceViewModel(repository) as T
                }
            }
        )[FinanceViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

}
