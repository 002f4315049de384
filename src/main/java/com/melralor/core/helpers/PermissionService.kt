package com.melralor.core.helpers

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions through the host fragment, so the answer reaches the fragment's
 * onRequestPermissionsResult, which hands it to [handler].
 */
class PermissionService(private val activity: Activity, private val host: Fragment) {

    interface Callback {
        /**
         * Some permissions were refused; called instead of onFinally.
         */
        fun onRefuse(refusePermissions: ArrayList<String>)

        /**
         * Every permission asked for is granted.
         */
        fun onFinally()
    }

    /**
     * Requests only the permissions not granted yet. When all are granted already, onFinally
     * runs at once and nothing is requested.
     */
    fun request(permissions: Array<String>, callback: Callback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onFinally()
        } else {
            @Suppress("DEPRECATION")
            host.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 101

        /**
         * A permission without a granted result counts as refused. An interrupted request (empty
         * arrays) reports nothing.
         */
        fun handler(callback: Callback, grantResults: IntArray, permissions: Array<out String>) {
            if (permissions.isEmpty()) return
            val refused = ArrayList<String>()
            permissions.forEachIndexed { index, permission ->
                if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permission)
                }
            }
            if (refused.isEmpty()) {
                callback.onFinally()
            } else {
                callback.onRefuse(refused)
            }
        }
    }
}
