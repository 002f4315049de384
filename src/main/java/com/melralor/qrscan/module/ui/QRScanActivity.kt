package com.melralor.qrscan.module.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.qrscan.module.QRScanModuleController

// Activity hosting the QR scan module
class QRScanActivity : MooActivity() {
    /**
     * The controller cast assumes this activity is always hosted by a QRScanModuleController. Any
     * other controller throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtains the module repository
        val repository = (controller as QRScanModuleController).repository

        /**
         * View model factory so we can pass the repository as a constructor parameter.
         */
        val factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: whatever class is requested, a QRScanViewModel is returned,
            // so this factory serves only that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return QRScanViewModel(repository) as T
            }
        }

        /**
         *  Inflate the view model we pass the context, activity or fragment in many cases
         *  and the factory to view model known how to instance the view model.
         */
        ViewModelProviders.of(this, factory).get(QRScanViewModel::class.java)

    }

}
