package com.melralor.core.helpers

import android.app.Activity
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * pchk holds 1-based ids into PermissionConstants().getPERMISSIONS(); id 0 or beyond its size
 * throws.
 */
class PermissionCheck : AppCompatActivity() {
    // Return true if the app already has the permissions it needs
    fun checkPermissions(c: Activity, pchk: IntArray): Boolean {
        // Fill an empty list with all the permissions that have not already been granted
        val notGrantedPermissions = ArrayList<String>()
        for (permission in pchk) {
            if (ContextCompat.checkSelfPermission(
                    c,
                    PermissionConstants().PERMISSIONS[permission - 1] // ids start at 1
                ) != PackageManager.PERMISSION_GRANTED
            )
                notGrantedPermissions.add(PermissionConstants().PERMISSIONS[permission - 1])
        }
        if (notGrantedPermissions.isNotEmpty()) {
            // Request the missing permissions
            val permissionsList = arrayOfNulls<String>(notGrantedPermissions.size)
            // The result arrives later in c's onRequestPermissionsResult with request code 101.
            ActivityCompat.requestPermissions(
                c,
                notGrantedPermissions.toArray(permissionsList), 101
            )
            // False means a request is pending, not that permission was denied.
            return false
        }
        return true
    }
}
