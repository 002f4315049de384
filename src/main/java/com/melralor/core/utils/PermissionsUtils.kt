/*
 * Registers fragment permission launchers whose results split into a granted and a denied
 * callback, and holds the storage-write permission list that applies only below Android Q.
 */
package com.melralor.core.utils

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object PermissionsUtils {

    /**
     * Must be called while the fragment is being set up, as registerForActivityResult requires;
     * the caller later launches the returned launcher with permission names.
     */
    fun requestPermissions(
        fragment: Fragment,
        allGranted: (Context) -> Unit,
        denied: (Context) -> Unit,
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
            // A single refusal is enough for the denied callback, and an empty result map counts
            // as all granted.
            val deniedList: List<String> = it.filter {
                !it.value
            }.map { it.key }
            when {
                deniedList.isNotEmpty() -> {
                    // requireContext throws if the fragment is no longer attached when the result
                    // arrives.
                    denied(fragment.requireContext())
                }
                else -> {
                    allGranted(fragment.requireContext())
                }
            }
        }
    }

    /**
     * From Android Q on this array is empty, so a result for it holds no refusals and ends in the
     * granted callback.
     */
    val writeExternalPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else arrayOf<String>()

    fun requestWriteExternalPermission(
        fragment: Fragment,
        isGranted: (Context) -> Unit,
        denied: (Context) -> Unit,
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
             val deniedList: List<String> = it.filter {
                 !it.value
             }.map { it.key }
             when {
                 deniedList.isNotEmpty() -> {
                     denied(fragment.requireContext())
                 }
                 else -> {
                     isGranted(fragment.requireContext())
                 }
             }
        }
    }
}
