/*
 * Creates the module's seven view models when the activity starts and binds each to its own
 * repository from the module controller. It also starts location updates after a resolution
 * request returns. Each view model is fetched through a provider with a one-off factory, which
 * places the instance in this activity's ViewModelStore. The returned value is discarded, because
 * the goal is only to register the instance there. Later lookups of the same class against this
 * activity get the stored instance. The factory runs only when none exists yet, so it does not run
 * again after a configuration change such as rotation.
 */
package com.melralor.supportstaff.module.android

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melralor.core.Constants
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.implementations.MooActivity
import com.melralor.supportstaff.module.SupportStaffModuleController

class SupportStaffActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this as MooActivity

        // Throws ClassCastException if the controller is of any other type. The same cast is
        // repeated before each repository below.
        val repository = (activity.controller as SupportStaffModuleController).repository
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // The provider calls this only when the store holds no SupportStaffViewModel yet.
                // It ignores modelClass and always builds this one type, so it is valid only with
                // the get call it is paired with.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SupportStaffViewModel(
                        repository = repository
                    ) as T
                }
            }
        ).get(SupportStaffViewModel::class.java)
        //myServices
        val repositoryMyServices =
            (activity.controller as SupportStaffModuleController).repositoryMyServices
        // The factory captures repositoryMyServices from onCreate. If a stored instance already
        // exists, that repository is not used.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MyServicesViewModel(
                    serviceRepository = repositoryMyServices
                ) as T
            }
        }).get(MyServicesViewModel::class.java)
        //attendance
        val repositoryAttendance =
            (activity.controller as SupportStaffModuleController).repositoryAttendance
        // ViewModelProviders.of on this activity uses the same activity ViewModelStore as the
        // ViewModelProvider constructor above, so all seven view models share one scope.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AttendanceViewModel(
                    repository = repositoryAttendance
                ) as T
            }
        }).get(AttendanceViewModel::class.java)
        // transcript
        val repositoryTranscript =
            (activity.controller as SupportStaffModuleController).repositoryTranscript
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TranscriptViewModel(
                    repository = repositoryTranscript
                ) as T
            }
        }).get(TranscriptViewModel::class.java)
        // grade
        val repositoryGrade =
            (activity.controller as SupportStaffModuleController).repositoryGrade
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GradeViewModel(
                    repository = repositoryGrade
                ) as T
            }
        }).get(GradeViewModel::class.java)
        // subject
        val repositorySubject =
            (activity.controller as SupportStaffModuleController).repositorySubject
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubjectViewModel(
                    repository = repositorySubject
                ) as T
            }
        }).get(SubjectViewModel::class.java)
        // subject enrollment
        val repositorySubjectsEnrollment =
            (activity.controller as SupportStaffModuleController).repositorySubjectsEnrollment
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubjectsEnrollmentViewModel(
                    repository = repositorySubjectsEnrollment
                ) as T
            }
        }).get(SubjectsEnrollmentViewModel::class.java)
        // my classes
        val repositoryMyClasses =
            (activity.controller as SupportStaffModuleController).repositoryMyClasses
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MyClassesViewModel(
                    repository = repositoryMyClasses
                ) as T
            }
        }).get(MyClassesViewModel::class.java)
    }

    /**
     * Only Constants.resolutionRequestCode is acted on here. Every other result just goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.resolutionRequestCode)
            // The service is launched with startService rather than bound, so its lifetime does
            // not depend on a binding held by this activity.
            startService(Intent(this, LocationUpdatesService::class.java))
    }
}
