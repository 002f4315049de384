/*
 * Runs Android runtime-permission requests one at a time from coroutines and hands the activity's
 * result callback back to the suspended code. requestPermissions takes a mutex, appends the
 * requested permissions to a shared pending queue and works through it from the head, stopping at
 * the first refusal. Each step checks whether the permission is already held, may consult a
 * rationale callback, then suspends until onRequestPermissionsResult resumes the listener stored
 * under that request code. The hosting activity must forward its results to
 * onRequestPermissionsResult for any suspended request to finish. navigateToSettings opens the
 * system app-details screen for this package.
 */
package com.melralor.core.implementations.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume

class PermissionHelper(val activity: MooActivity) {
    /**
     * Maps request codes to one-shot listeners; each entry is removed when its result arrives.
     */
    private val permissionListeners = mutableMapOf<Int, (Boolean) -> Unit>()
    /**
     * Queue shared across calls; it is only touched while permissionMutex is held inside
     * requestPermissions.
     */
    private val pendingPermissionRequests = mutableListOf<String>()
    /**
     * Request-code source; it rises by one for every permission checked, including ones already
     * granted, giving codes 0, 1, 2 and so on.
     */
    private var permissionRequestCounter = 0
    private val permissionMutex = Mutex()
    /**
     * Holds only the latest callback, and each launched coroutine reads it when it finishes, so a
     * second async call made before the first completes receives both results.
     */
    private var permissionsResultCallback: ((Boolean) -> Unit)? = null


    private fun requestPermissionsAsync(
        permissions: List<String>,
        onPermissionsResult: (Boolean) -> Unit,
        onRationale: (suspend () -> Boolean)? = null
    ) {
        MooLog.d(TAG, "requestPermissionsAsync called with permissions: $permissions")
        permissionsResultCallback = onPermissionsResult
        // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            val permissionsGranted = requestPermissions(permissions, onRationale)
            MooLog.d(TAG, "Permissions result: $permissionsGranted")
            permissionsResultCallback?.invoke(permissionsGranted)
        }
    }

    private fun requestPermissionAsync(
        permission: String,
        onPermissionsResult: (Boolean) -> Unit,
        onRationale: (suspend () -> Boolean)? = null
    ) {
        MooLog.d(TAG, "requestPermissionAsync called with permission: $permission")
        permissionsResultCallback = onPermissionsResult
        activity.lifecycleScope.launch {
            val permissionsGranted = requestPermissions(listOf(permission), onRationale)
            MooLog.d(TAG, "Permissions result: $permissionsGranted")
            permissionsResultCallback?.invoke(permissionsGranted)
        }
    }

    private suspend fun requestPermissions(
        permissions: List<String>,
        onRationale: (suspend () -> Boolean)? = null
    ): Boolean {
        MooLog.d(TAG, "requestPermissions called with permissions: $permissions")
        // Serializes callers so at most one system request is in flight; the finally block
        // releases the lock even on refusal or cancellation.
        permissionMutex.lock()
        try {
            pendingPermissionRequests += permissions
            // An empty permission list with nothing already queued returns true without any
            // request.
            if (pendingPermissionRequests.isEmpty()) {
                return true
            }
            // Example: with [CAMERA, RECORD_AUDIO] and CAMERA refused, CAMERA is removed, false is
            // returned, and RECORD_AUDIO is not asked in this call.
            var result = internalRequestPermission(pendingPermissionRequests.first(), onRationale)
            while (true) {
                MooLog.d(TAG, "Permission ${pendingPermissionRequests.first()} granted: $result")
                // The head is removed before the result is checked, so a refused permission does
                // not stay queued.
                pendingPermissionRequests.removeAt(0)
                if (!result) {
                    return false
                }
                if (pendingPermissionRequests.isEmpty()) {
                    return true
                }
                result = internalRequestPermission(pendingPermissionRequests.first(), onRationale)
            }
        } finally {
            permissionMutex.unlock()
        }
    }

    suspend fun requestPermission(permission: String, onRationale: (suspend () -> Boolean)? = null): Boolean {
        MooLog.d(TAG, "requestPermission called with permission: $permission")
        return requestPermissions(listOf(permission), onRationale)
    }

    private suspend fun internalRequestPermission(
        permission: String,
        onRationale: (suspend () -> Boolean)? = null
    ): Boolean {
        // The code is taken before the granted check, so permissions that are already held still
        // use up a code.
        val requestCode = permissionRequestCounter
        permissionRequestCounter += 1

        // Only a DENIED check result leads to a request; otherwise the permission counts as held.
        if (!shouldRequestPermission(permission)) {
            MooLog.d(TAG, "Permission already granted: $permission")
            return true
        }

        var result = true

        // The rationale callback decides whether the system request is made at all
        if (shouldShowRationale(permission)) {
            MooLog.d(TAG, "Rationale should be shown for permission $permission")
            // Without a callback, result stays true and the system request goes ahead.
            onRationale?.let {
                result = it()
            }
        }

        if (!result) {
            return false
        }

        return requestPermissionWithContinuation(permission, requestCode)
    }

    /**
     * The listener is stored before the system request is made, so the result callback can find it
     * under the same code.
     */
    private suspend fun requestPermissionWithContinuation(permission: String, requestCode: Int): Boolean =
        suspendCancellableCoroutine { continuation ->
            permissionListeners[requestCode] = { result ->
                MooLog.d(TAG, "permissionListener for request code $requestCode invoked with $result")
                continuation.resume(result)
            }

            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        MooLog.d(TAG, "onRequestPermissionsResult called with request code: $requestCode")
        // Codes this helper never issued are ignored.
        if (permissionListeners.containsKey(requestCode)) {
            // An empty grantResults array counts as not granted.
            val result = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            MooLog.d(TAG, "Permission result: $result for request code: $requestCode")
            // Removing before invoking means each listener fires at most once.
            permissionListeners.remove(requestCode)?.invoke(result)
        }
    }

    private fun shouldRequestPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED
    }

    private fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Suspends until the dialog's listener reports a choice; if the activity is finishing or its
     * state is saved, nothing is shown and the coroutine waits until cancelled, which dismisses
     * the dialog.
     */
    private suspend fun showRationaleDialog(
        mooViewResources: MooViewResources = MooViewResources(activity.moduleId),
        permissionStringKey: String = "",
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val dialog = RationaleDialogFragment(mooViewResources, permissionStringKey, object : RationaleDialogFragment.Listener {
                override fun onContinue(granted: Boolean) {
                    continuation.resume(granted)
                }
            })
            if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
                MooLog.d(TAG, "showRationaleDialog: show")
                dialog.show(activity.supportFragmentManager, "RationaleDialog")
            }
            continuation.invokeOnCancellation {
                MooLog.d(TAG, "showRationaleDialog: invokeOnCancellation")
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    fun navigateToSettings() {
        // The package URI points the settings screen at this app's own details page.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(settingsIntent)
    }

    companion object {
        const val TAG = "PermissionHelper"
    }
}
