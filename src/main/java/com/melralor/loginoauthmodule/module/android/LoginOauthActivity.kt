/*
 * Builds this activity's LoginOauthViewModel with a factory that passes it the owning module
 * controller's repository.
 */
package com.melralor.loginoauthmodule.module.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooActivity
import com.melralor.loginoauthmodule.module.LoginOauthModuleController
// names this package to build/aapt.sh, which makes its R (read by the Java bindings)
import com.melralor.loginoauthmodule.R

/**
 * LoginOauthActivity activity implementation
 */
class LoginOauthActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the inherited controller is not a LoginOauthModuleController.
        val moduleController = controller as LoginOauthModuleController

        val repository = moduleController.repository

        val loginOauthFactory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginOauthViewModel(repository) as T
            }
        }

        // The returned instance is discarded; the call only creates or reuses the view model in
        // this activity's store.
        ViewModelProvider(this, loginOauthFactory)[LoginOauthViewModel::class.java]
    }
}
