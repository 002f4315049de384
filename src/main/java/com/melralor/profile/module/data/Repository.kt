/*
 * Coordinates the profile module's remote calls: the profile list, the header widget, profile
 * field updates, image upload and image-cancel requests each go through their own
 * CachedDatasource. Every request method builds a ResponseHandler that pushes results into
 * LiveData or SingleLiveEvent fields exposed by the observe methods, or hands them to the widget
 * contract. The contract is stored only by getProfileAfterLogin. The list, update and image flows
 * re-request widget data only after that call has happened. Cache keys are built from moduleId, so
 * two repositories with different ids keep separate cached entries.
 */
package com.melralor.profile.module.data

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.profile.module.data.headerWidget.HeaderWidgetAPI
import com.melralor.profile.module.data.image.ImageCancelApi
import com.melralor.profile.module.data.image.ImageUploadApi
import com.melralor.profile.module.data.list.ProfileListAPI
import com.melralor.profile.module.data.update.ProfileUpdateAPI
import com.melralor.profile.widget.WidgetRepositoryCommunication

import java.sql.Timestamp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class Repository(private val moduleId: String) {

    /**
     * Assigned only in getProfileAfterLogin; every other use first checks isInitialized, so calls
     * made before the widget registers skip the widget refresh instead of throwing.
     */
    lateinit var contract: WidgetRepositoryCommunication

    /**
     * Replaced with a new instance on every getProfileAfterLogin call.
     */
    private var widgetDataSource: CachedDatasource<ProfileWidgetData, HeaderWidgetAPI.ProfileDataZ>? = null
    /**
     * Main dispatcher plus a Job; the image-upload handler launches here so its LiveData writes
     * happen on the main thread, which LiveData's value setter requires.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main) + Job()

    val mutableProfileList = MutableLiveData<ProfileListData>()
    val lastUpdateList = MutableLiveData<Timestamp>()
    /**
     * SingleLiveEvent fields carry one-shot signals such as refresh, retry and errors, while
     * MutableLiveData fields hold the latest state.
     */
    val profileListRefreshing = SingleLiveEvent<Boolean>()
    val profileListRetry = SingleLiveEvent<Boolean>()
    val profileListError = SingleLiveEvent<Exception>()
    /**
     * Stored under the key "$moduleId-list"; the null and false arguments are passed through
     * unchanged.
     */
    private val profileDatasourceList = CachedDatasource<ProfileListData, ProfileListAPI.ProfileListDataZ>(
        null,
        ProfileListAPI(), "$moduleId-list", false
    )

    private val profileUpdateDataSource =
        CachedDatasource<ProfileUpdateAPI.ProfileDataZ, ProfileUpdateAPI.ProfileDataZ>(
            null,
            ProfileUpdateAPI(), "$moduleId-profileUpdate", false
        )

    val mutableProfileUpdate = MutableLiveData<ProfileUpdateAPI.ProfileDataZ>()
    val profileUpdateError = SingleLiveEvent<Error>()


    private val profileImageUpdateDataSource =
        CachedDatasource<ImageUpdate, ImageUpdate>(
            null,
            ImageUploadApi(), "$moduleId-profileImageUpdate", false
        )

    val mutableProfileImageUpdate = MutableLiveData<ImageUpdate>()


    /**
     * Its cache key joins moduleId with an underscore, unlike the hyphen used by the other
     * datasources.
     */
    private val cancelImageRequestDs =
        CachedDatasource<ImageUpdate, ImageUpdate>(
            null,
            ImageCancelApi(), "${moduleId}_imageCancel", false
        )
    val cancelImageRequest = SingleLiveEvent<ImageUpdate>()
    val cancelImageRequestError = SingleLiveEvent<Error>()

    // getProfileList
    fun observeProfileList(): LiveData<ProfileListData> {
        return mutableProfileList
    }
    fun observeLastUpdateList(): LiveData<Timestamp> {
        return lastUpdateList
    }
    fun observeListError(): LiveData<Exception> {
        return profileListError
    }
    fun observeListRefreshing(): LiveData<Boolean> {
        return profileListRefreshing
    }
    fun observeListRetry(): LiveData<Boolean> {
        return profileListRetry
    }

    /**
     * forceUpdate is passed straight to the list datasource, so false may be answered from the
     * cache under key "profile".
     */
    fun getProfileList(forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<ProfileListData> {
            override fun onResponse(rawData: ProfileListData?, metaData: LocalDatasource.Metadata?) {
                // A null payload leaves the previous list in place, and the timestamp is published
                // only when both metadata and its lastUpdate are present.
                if (rawData != null) {
                    mutableProfileList.value = rawData
                }
                if (metaData != null) {
                    metaData.lastUpdate?.let {
                        lastUpdateList.value = it
                    }
                }
            }

            override fun onUpdate(newState: CachedDatasource.State) {
                // Only REFRESHING and RETRYING are forwarded, and both always post true; every
                // other state is ignored.
                when (newState) {
                    CachedDatasource.State.REFRESHING -> {
                        profileListRefreshing.value = true
                    }
                    CachedDatasource.State.RETRYING -> {
                        profileListRetry.value = true
                    }
                    else -> {}
                }
            }

            // Only the wrapped exception is published; the error's message is dropped here.
            override fun onFailure(error: CachedDatasource.Error) {
                profileListError.value = error.exception
            }
        }
        profileDatasourceList.getData("profile", ProfileListAPI.setProfileListParams(), forceUpdate, handler)
        // The widget (once it has registered its contract) is always force-refreshed here,
        // whatever forceUpdate is.
        if (this::contract.isInitialized) getProfileAfterLogin("widget", contract, true)
    }

    fun getProfileAfterLogin(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {

        // Overwrites any earlier contract, so the most recent caller receives all later widget
        // refreshes.
        this.contract = contract

        val handler =
            object : CachedDatasource.ResponseHandler<ProfileWidgetData> {
                override fun onResponse(
                    z: ProfileWidgetData?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    // A null widget payload produces no callback at all, neither data nor failure.
                    z?.let {
                        contract.passDataToWidget(it)
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    contract.passWidgetFailure(WidgetError(error.message))
                }

                // RETRYING is the only state the widget hears about.
                override fun onUpdate(newState: CachedDatasource.State) {
                    when (newState) {
                        CachedDatasource.State.RETRYING -> {
                            contract.passWidgetRetry()
                        }
                        else -> {
                        }
                    }
                }
            }

        // A fresh datasource is built per call, all sharing the key "${moduleId}HeaderWidget", and
        // is then kept in widgetDataSource.
        val widgetDS = CachedDatasource<ProfileWidgetData, HeaderWidgetAPI.ProfileDataZ>(
            null, HeaderWidgetAPI(), "${moduleId}HeaderWidget", false
        )
        widgetDataSource = widgetDS
        widgetDS.getData(key, HeaderWidgetAPI.setWidgetParams(), forceUpdate, handler)
    }

    fun observeProfileUpdate(): LiveData<ProfileUpdateAPI.ProfileDataZ> {
        return mutableProfileUpdate
    }

    fun observeProfileUpdateError(): LiveData<Error> {
        return profileUpdateError
    }

    /**
     * Always forced (true), so an update is never served from the cache; the caller's key names
     * the cached entry.
     */
    fun profileUpdate(param: List<ProfileInfo>, key: String) {
        val handler = object : CachedDatasource.ResponseHandler<ProfileUpdateAPI.ProfileDataZ> {

            override fun onResponse(
                profileUpdateData: ProfileUpdateAPI.ProfileDataZ?,
                metadata: LocalDatasource.Metadata?
            ) {
                // On success the widget is refreshed so it shows the changed profile. A null
                // response emits neither data nor error.
                profileUpdateData?.let {
                    mutableProfileUpdate.value = it
                    if (this@Repository::contract.isInitialized) getProfileAfterLogin("widget", contract, true)
                }
            }

            override fun onUpdate(newState: CachedDatasource.State) {}

            override fun onFailure(error: CachedDatasource.Error) {
                profileUpdateError.value = Error(error.message)
            }
        }
        profileUpdateDataSource.getData(key, ProfileUpdateAPI.setParams(param), true, handler)
    }

    fun observeProfileImageUpdate(): LiveData<ImageUpdate> {
        return mutableProfileImageUpdate
    }

    /**
     * Returns profileUpdateError, so failures from profileUpdate and from profileImageUpdate both
     * reach observers of either method.
     */
    fun observeProfileImageUpdateError(): LiveData<Error> {
        return profileUpdateError
    }

    /**
     * A null imageUri makes the argument expression return from the function before getData runs.
     * A null fileName is sent as an empty string, and a null key falls back to "image".
     */
    suspend fun profileImageUpdate(fileName: String?, imageUri: Uri?, key: String?) {
        val handler =
            object : CachedDatasource.ResponseHandler<ImageUpdate> {
                override fun onResponse(
                    data: ImageUpdate?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    data?.let {
                        // After a successful upload, the list is force-reloaded. Because
                        // getProfileList already refreshes the widget when the contract is set,
                        // the next line requests the widget a second time in that case.
                        mainScope.launch {
                            mutableProfileImageUpdate.value = it
                            getProfileList(true)
                            if (this@Repository::contract.isInitialized) getProfileAfterLogin("widget", contract, true)
                        }
                    }
                }

                override fun onUpdate(newState: CachedDatasource.State) {

                }

                override fun onFailure(error: CachedDatasource.Error) {
                    // The failure is moved onto the main thread, like the success path, before it
                    // is posted to the shared profileUpdateError.
                    mainScope.launch {
                        profileUpdateError.value = Error(error.message)
                    }
                }
            }
        profileImageUpdateDataSource.getData(
            key ?: "image",
            ImageUploadApi.setParams(fileName.orEmpty(), imageUri ?: return),
            true,
            handler
        )
    }


    /**
     * Uses the fixed key "cancel" and always forces the request.
     */
    fun cancelImageRequest() {
        val handler =
            object : CachedDatasource.ResponseHandler<ImageUpdate> {
                override fun onResponse(
                    cancelData: ImageUpdate?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    cancelData?.let {
                        cancelImageRequest.value = it
                        // This forced list reload also refreshes the widget when a contract is
                        // set, e.g. cancel succeeds → getProfileList(true) →
                        // getProfileAfterLogin("widget", contract, true).
                        getProfileList(true)
                    }
                }

                override fun onUpdate(newState: CachedDatasource.State) {

                }

                override fun onFailure(error: CachedDatasource.Error) {
                    cancelImageRequestError.value = Error(error.message)
                }
            }

        cancelImageRequestDs.getData(
            "cancel",
            ImageCancelApi.setCancelParams(),
            true,
            handler
        )
    }
}
