/*
 * Activity that reads a URL, file name and permission list from its launching Intent. It asks only
 * for the permissions not yet granted, then downloads through DownloadFile and closes itself. Both
 * paths end in the shared callback: onRefuse only finishes, while onFinally downloads and then
 * finishes.
 */
package com.melralor.core.helpers

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melralor.core.R
import com.melralor.core.implementations.MooActivity
import com.melralor.core.ui.components.download.DownloadFile

class DownloadHelper : MooActivity() {
    /**
     * Stays empty unless the Intent carries a non-null URL extra, and is passed to DownloadFile as
     * it is.
     */
    var downloadUrl: String = ""
    var fileName: String = ""
    var permissionList: ArrayList<String> = ArrayList()

    /**
     * onFinally runs directly from onCreate when nothing is missing, otherwise via
     * PermissionService.handler.
     */
    private val callback = object :PermissionService.Callback{
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            this@DownloadHelper.finish()
        }

        override fun onFinally() {
            this@DownloadHelper.downloadFile()
            this@DownloadHelper.finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.downalod_helper)
        intent?.let {
            if(it.hasExtra("URL")){
                downloadUrl = it.getStringExtra("URL") ?: ""
            }
            if(it.hasExtra("FileName")){
                fileName = it.getStringExtra("FileName") ?: ""
            }
            if(it.hasExtra("PermissionList")){
                permissionList = it.getStringArrayListExtra("PermissionList") ?: ArrayList()
            }
        }
        // As PermissionService.request: asks only for what is not granted yet, else downloads at once.
        val missing = permissionList.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // An empty permission list leaves missing empty too, so the download starts straight from
        // onCreate.
        if (missing.isEmpty()) callback.onFinally()
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), PermissionService.REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // requestCode is not checked, so every result goes to PermissionService.handler.
        PermissionService.handler(callback = callback, grantResults = grantResults, permissions = permissions)
    }

    private fun downloadFile() {
        DownloadFile(this).downloadFile(downloadUrl, fileName, "MyServices")
    }
}
