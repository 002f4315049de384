/*
 * Exposes the profile repository to the UI by pure delegation. Each action method starts work in
 * the repository and returns nothing, and its results and failures arrive through the paired
 * LiveData observers. The groups are the profile list with its last-update time and refreshing
 * flag, text profile updates keyed by a string, image uploads, and cancelling an image upload.
 */
package com.melralor.profile.module.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.profile.module.data.Error
import com.melralor.profile.module.data.ImageUpdate
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.Repository
import com.melralor.profile.module.data.update.ProfileUpdateAPI
import java.sql.Timestamp

class ProfileViewModel(private val repository: Repository) : MooViewModel() {

    fun observeProfileList(): LiveData<ProfileListData> {
        return repository.observeProfileList()
    }

    fun observeLastUpdateList(): LiveData<Timestamp> {
        return repository.observeLastUpdateList()
    }

    fun observeListError(): LiveData<Exception> {
        return repository.observeListError()
    }
    fun observeListRefreshing(): LiveData<Boolean> {
        return repository.observeListRefreshing()
    }

    fun getProfileList(forceUpdate: Boolean) {
        // Returns Unit; the list arrives through observeProfileList, or an exception through
        // observeListError.
        return repository.getProfileList(forceUpdate)
    }

    // Profile Update
    fun observeProfileUpdate(): LiveData<ProfileUpdateAPI.ProfileDataZ> {
        return repository.observeProfileUpdate()
    }
    fun observeProfileUpdateError(): LiveData<Error> {
        return repository.observeProfileUpdateError()
    }

    fun profileUpdate(param: List<ProfileInfo>, key: String) {
        repository.profileUpdate(param, key)
    }

    // Profile Image update
    fun observeProfileImageUpdate(): LiveData<ImageUpdate> {
        return repository.observeProfileImageUpdate()
    }
    fun observeProfileImageUpdateError(): LiveData<Error> {
        return repository.observeProfileImageUpdateError()
    }

    /**
     * Suspends, so it must be called from a coroutine; the outcome comes through
     * observeProfileImageUpdate or observeProfileImageUpdateError.
     */
    suspend fun profileImageUpdate(
        fileName: String?,
        imageUri: Uri?, key: String?
    ) {
        repository.profileImageUpdate(fileName, imageUri, key)
    }

    //Cancel request
    fun cancelImageRequest() {
        repository.cancelImageRequest()
    }
    /**
     * Reads the repository's cancelImageRequest property, which is separate from the
     * cancelImageRequest function called above.
     */
    fun observeCancelImageRequest(): LiveData<ImageUpdate> {
        return repository.cancelImageRequest
    }
    fun observeCancelImageRequestError(): LiveData<Error> {
        return repository.cancelImageRequestError
    }
}
