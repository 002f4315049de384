/*
 * Serves as the notifications module's data layer. Each operation builds a
 * CachedDatasource.ResponseHandler, starts a request through its own CachedDatasource, and turns
 * the outcome into LiveData or SingleLiveEvent values that observers read. The notification list
 * is held in the local store of notificationDatasource under the key "list". addLocalNotification,
 * markAsSeen, markAsRead, markAllAsRead and updateNotifications edit that stored object directly,
 * so changes show before or without a server reply. Some methods publish with postValue and others
 * assign value; LiveData allows the latter only on the main thread.
 */
package com.melralor.notifications.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.core.utils.getDeviceId
import com.melralor.notifications.module.data.api.CategoryListApi
import com.melralor.notifications.module.data.api.CategoryUpdateApi
import com.melralor.notifications.module.data.api.DeleteApi
import com.melralor.notifications.module.data.api.ReadAllApi
import com.melralor.notifications.module.data.api.ReadApi
import com.melralor.notifications.module.data.api.SeenApi

/**
 * One instance serves one moduleId, which prefixes the names of the registration, notification,
 * read, seen, delete and push-token stores.
 */
class Repository(
    private val moduleId: String
) {
    companion object {
        /**
         * Log tag passed to MooLog.d in updateCategory and getPushToken.
         */
        const val TAG = "NotificationsRepository"
    }

    //region REGISTRATION
    val userRegisterDatasource : CachedDatasource<RegisterApi.Contract, RegisterApi.Contract> by lazy {
        // Created on first access of userRegisterDatasource, which registerUser triggers.
        CachedDatasource<RegisterApi.Contract, RegisterApi.Contract>(
            null,
            RegisterApi(),
            "${moduleId}_user",
            false
        )
    }

    /**
     * Requests registration keyed by the device id and records only a boolean through
     * setUserRegistrationStatus; nothing is published to observers. A response with null data
     * records nothing, so any earlier stored status stays.
     */
    fun registerUser() {
        val responseHandler = object : CachedDatasource.ResponseHandler<RegisterApi.Contract> {
            override fun onResponse(
                data: RegisterApi.Contract?,
                metadata: LocalDatasource.Metadata?,
            ) {
                data?.let {
                    setUserRegistrationStatus(true)
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                setUserRegistrationStatus(false)
            }

            override fun onUpdate(state: CachedDatasource.State) { }

        }
        userRegisterDatasource.getData(
            key = getDeviceId(),
            params = RegisterApi.setRegisterParams(getDeviceId()),
            callback = responseHandler
        )

    }

    /**
     * Keeps one UserEntity per device id, so each call overwrites the previous status.
     */
    fun setUserRegistrationStatus(status: Boolean) {
        LocalDatasource<UserEntity>(
            "${moduleId}_userRegistration",
        ).save(
            getDeviceId(),
            UserEntity(status)
        )
    }

    /**
     * Returns null when no status was ever saved for this device, which differs from false, the
     * value stored after a failed registration.
     */
    fun getUserRegistrationStatus(): Boolean? {
        return LocalDatasource<UserEntity>(
            "${moduleId}_userRegistration",
        ).get(getDeviceId())?.registered
    }

    class UserEntity(
        val registered: Boolean
    ) : MooEntity
    //endregion

    //region NOTIFICATIONS
    private val notificationDatasource = CachedDatasource<NotificationData, NotificationData>(
        null,
        ListApi(),
        "${moduleId}_notifications",
    )

    val listError = MutableLiveData<Exception>()
    /**
     * Set with postValue by getNotifications and addLocalNotification, and with value by
     * markAsSeen, updateNotifications and the read responses, so those latter paths must run on
     * the main thread.
     */
    val listData = MutableLiveData<NotificationData>()

    /**
     * Requests the list under the key "list" and passes forceUpdate straight to the datasource; a
     * response with null data posts nothing to listData.
     */
    fun getNotifications(forceUpdate: Boolean = false) {
        val callback = object : CachedDatasource.ResponseHandler<NotificationData> {
            override fun onResponse(data: NotificationData?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    listData.postValue(it)
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                listError.postValue(error.exception)
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        notificationDatasource.getData("list",ListApi.setListParams(),forceUpdate,callback)
    }

    fun addLocalNotification(notification: Notification) {
        // Uses notificationDatasource's own store, so this reads and writes the list that the list
        // request, markAsRead and markAsSeen later load.
        val notificationDatasource = this.notificationDatasource.local
        // When nothing is stored yet this is null, and a fresh list holding only the new
        // notification is saved with a null lastSeenDate.
        val notificationData = notificationDatasource.get("list")
        // the stored list is extended in place
        val newNotificationList = notificationData?.let { it.list } ?: mutableListOf()
        // Index 0 keeps the newest first: with 3 stored items, the new one becomes item 0 and the
        // list has 4.
        newNotificationList.add(0, notification)
        val newNotificationData = NotificationData(
            lastSeenDate = notificationData?.lastSeenDate,
            list = newNotificationList
        )
        notificationDatasource.save(
            "list", newNotificationData
        )
        // postValue lets this be called from a background thread.
        listData.postValue(newNotificationData)
    }

    fun getLocalNotification(notificationId: String): Notification? {
        // Opens a LocalDatasource under the same name string as notificationDatasource's store and
        // reads the same "list" key.
        val notificationDatasource = LocalDatasource<NotificationData>(
            "${moduleId}_notifications"
        )
        val notificationData = notificationDatasource.get("list")
        // Linear scan that returns the first match; the result is null when no list is stored or
        // no id matches.
        notificationData?.list?.forEach {
            if (it.notificationId == notificationId)
                return@getLocalNotification it
        }
        return null
    }

    @JvmOverloads
    fun syncNotifications(forceUpdate: Boolean = false) {
        getNotifications(forceUpdate)
    }

    /**
     * Sets and saves lastSeenDate and publishes it before the request goes out. Every outcome of
     * the request is ignored, so a failed request still leaves the new date in the store.
     */
    fun markAsSeen(date: String) {
        val notificationList =
            notificationDatasource.local.get("list")
        notificationList?.lastSeenDate = date
        notificationList?.let { notificationDatasource.local.save("list", it) }
        listData.value = notificationList
        val callback = object : CachedDatasource.ResponseHandler<SeenApi.Contract> {
            override fun onResponse(
                data: SeenApi.Contract?,
                metadata: LocalDatasource.Metadata?,
            ) {

            }

            override fun onFailure(error: CachedDatasource.Error) {


            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        // The key includes the date, so each distinct date gets its own entry; true sits where
        // getNotifications passes forceUpdate.
        markAsSeenDatasource.getData(
            "seen_${date}",
            SeenApi.setSeenParams(date),
            true,
            callback)
    }

    /**
     * Replaces the whole stored list with data instead of merging it.
     */
    fun updateNotifications(data: NotificationData) {
        notificationDatasource.local.save("list", data)
        listData.value = data
    }

    /**
     * Declared after markAsSeen but initialized during construction, before any method can be
     * called.
     */
    private val markAsSeenDatasource =
        CachedDatasource<SeenApi.Contract, SeenApi.Contract>(
            null,
            SeenApi(),
            "${moduleId}_SeenApi",
            false
        )

    /**
     * Clears unread on every stored notification with this id, duplicates included, saves the
     * list, then sends the read request. Observers see the change only when a response arrives,
     * but the store is already updated even if the request fails.
     */
    fun markAsRead(id: String) {
        val notificationList =
            notificationDatasource.local.get("list")
        // forEach returns Unit, so this return fires only when no data is stored or its list is
        // null; then nothing is saved and no request is sent.
        notificationList?.list?.forEach {
            if (it.notificationId == id) {
                it.unread = false
            }
        } ?: return
        notificationList?.let { notificationDatasource.local.save("list", it) }

        val callback = object : CachedDatasource.ResponseHandler<ReadApi.Contract> {
            override fun onResponse(
                data: ReadApi.Contract?,
                metadata: LocalDatasource.Metadata?,
            ) {
                // notificationList is the same object already edited and saved above.
                listData.value = notificationList


            }

            override fun onFailure(error: CachedDatasource.Error) {
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        // For id "42" the request key is "read_42".
        markAsReadDatasource.getData("read_$id", ReadApi.setReadParams(id), true, callback)
    }

    private val markAsReadDatasource =
        CachedDatasource<ReadApi.Contract, ReadApi.Contract>(
            null,
            ReadApi(),
            "${moduleId}_ReadApi",
            false
        )

    /**
     * Same flow as markAsRead, but clears unread on every stored notification, and observers are
     * updated only on a response.
     */
    fun markAllAsRead() {
        val notificationList =
            notificationDatasource.local.get("list")
        notificationList?.list?.forEach {
            it.unread = false
        } ?: return
        notificationList?.let { notificationDatasource.local.save("list", it) }
        val callback = object : CachedDatasource.ResponseHandler<ReadAllApi.Contract> {
            override fun onResponse(
                data: ReadAllApi.Contract?,
                metadata: LocalDatasource.Metadata?,
            ) {
                listData.value = notificationList
            }

            override fun onFailure(error: CachedDatasource.Error) {
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        markAllAsReadDatasource.getData("readAll", ReadAllApi.setReadAllParams(), true, callback)
    }

    private val markAllAsReadDatasource =
        CachedDatasource<ReadAllApi.Contract, ReadAllApi.Contract>(
            null,
            ReadAllApi(),
            "${moduleId}_ReadAllApi",
            false
        )

    //endregion

    //region category list
    private val categoryListDataSource =
        CachedDatasource<CategoryList, CategoryList>(
            null,
            CategoryListApi(),
            "",
            false
        )
    val categoryList = MutableLiveData<List<Category>>()
    /**
     * Set to true each time the datasource reports RETRYING; no other state is forwarded.
     */
    val categoryRetry : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val categoryError = MutableLiveData<Exception>()
    /**
     * Always requests with true in the forceUpdate position. A response with null data or a null
     * list leaves categoryList unchanged. Because every handler assigns value, these callbacks
     * must arrive on the main thread.
     */
    fun loadCategoryList() {
        val callback = object : CachedDatasource.ResponseHandler<CategoryList> {
            override fun onResponse(data: CategoryList?, metadata: LocalDatasource.Metadata?) {
                data?.list?.let {
                    categoryList.value = it
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                categoryError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when(state){
                    CachedDatasource.State.RETRYING -> {
                        categoryRetry.value = true
                    }
                    else ->{}
                }
            }

        }
        categoryListDataSource.getData(
            "getCategory",
            CategoryListApi.setCategoryListParams(),
            true,
            callback
        )
    }
    //endregion

    //region category update
    val categoryUpdatedSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Reports true on any response, even one with null data, and false on failure; categoryList is
     * not changed here.
     */
    fun updateCategory(categoryList: List<CategoryRequest>) {
        val callback = object : CachedDatasource.ResponseHandler<CategoryUpdateApi.Contract> {
            override fun onResponse(data: CategoryUpdateApi.Contract?, metadata: LocalDatasource.Metadata?) {
                MooLog.d(TAG,"updateCategory: true")
                categoryUpdatedSuccess.value = true
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG,"updateCategory: false")
                categoryUpdatedSuccess.value = false
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        categoryUpdateDatasource.getData(
            "updateCategory",
            CategoryUpdateApi.setCategoryUpdateParams(categoryList),
            true,
            callback
        )
    }

    private val categoryUpdateDatasource =
        CachedDatasource<CategoryUpdateApi.Contract, CategoryUpdateApi.Contract>(
            null,
            CategoryUpdateApi(),
            "",
            false
        )
    //endregion

    //region delete notification
    val deleteError = SingleLiveEvent<Exception>()
    val deleteApiData = SingleLiveEvent<DeleteApi.Contract>()
    /**
     * Sends only the delete request: the stored notification list and listData stay as they are.
     * The id is passed through even when it is null, and the response, possibly null, goes to
     * deleteApiData unchanged.
     */
    fun deleteNotification(id : String?) {
        val callback = object : CachedDatasource.ResponseHandler<DeleteApi.Contract> {
            override fun onResponse(data: DeleteApi.Contract?, metadata: LocalDatasource.Metadata?) {
                deleteApiData.value = data
            }

            override fun onFailure(error: CachedDatasource.Error) {
                deleteError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }

        }
        deleteNotificationDatasource.getData(
            "delete",
            DeleteApi.setDeleteParams(id),
            true,
            callback
        )

    }

    private val deleteNotificationDatasource =
        CachedDatasource<DeleteApi.Contract, DeleteApi.Contract>(
            null,
            DeleteApi(),
            "${moduleId}_DeleteApi",
            false
        )

    //endregion

    //region fetch push token
    data class FcmEntity(
        val token: String,
        val deviceId: String,
    ) : MooEntity

    /**
     * Holds a single entry under the key "fcm" that each setPushToken call overwrites.
     */
    private val fcmDatasource = LocalDatasource<FcmEntity>(
        "${moduleId}_FCM"
    )

    /**
     * Reads the store twice, once for the debug log, which prints "null" when nothing is stored,
     * and once for the returned value.
     */
    fun getPushToken(): FcmEntity? {
        val fcmEntity = fcmDatasource.get("fcm")
        MooLog.d(TAG,fcmEntity?.token.toString())
        return fcmDatasource.get("fcm")
    }

    /**
     * Saves the token together with the deviceId it was stored for, so a reader gets both as one
     * entity.
     */
    fun setPushToken(token: String, deviceId: String) {
        fcmDatasource.save("fcm", FcmEntity(token, deviceId))
    }
    //endregion

}
