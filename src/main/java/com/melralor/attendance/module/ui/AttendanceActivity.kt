/*
 * Sets up the attendance screen's activity: on creation it builds the shared attendance view model
 * from the module controller's repository. When a result arrives for the location resolution
 * request, it starts the location updates service.
 */
package com.melralor.attendance.module.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.attendance.module.AttendanceModuleController
import com.melralor.core.Constants
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooModuleController

class AttendanceActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super<MooActivity>.onCreate(savedInstanceState)
        val moduleController: MooModuleController? = this.controller
        // The controller must be an AttendanceModuleController. A null or different controller
        // makes this cast throw, so the activity cannot start without it.
        val repository = (moduleController as AttendanceModuleController).repository
        // The view model is created in the activity's scope and the returned instance is dropped.
        // Its effect is to cache the view model with this repository, so later lookups in the same
        // scope get it.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AttendanceViewModel(repository) as T
            }
        }).get(AttendanceViewModel::class.java)
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<MooActivity>.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not resultCode. The service starts whether or not the
        // user accepted the resolution.
        if ((requestCode == Constants.resolutionRequestCode)) {
            startService(Intent(this, LocationUpdatesService::class.java))
        }
    }
}
