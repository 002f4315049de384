/*
 * Exposes the notification Repository to the UI. Each action method forwards directly to a
 * repository call, and results arrive asynchronously through the LiveData that the observe methods
 * return, not as return values. Lists, categories, category updates and deletions each have
 * separate data and error streams, so a screen must observe the matching pair to see both success
 * and failure. The view model keeps no state of its own beyond the repository reference.
 */
package com.melralor.notifications.module.android

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.notifications.module.data.Category
import com.melralor.notifications.module.data.CategoryRequest
import com.melralor.notifications.module.data.NotificationData
import com.melralor.notifications.module.data.Repository
import com.melralor.notifications.module.data.api.DeleteApi

class NotificationViewModel constructor(
    private val repository: Repository
) : MooViewModel() {

    fun observableList(): LiveData<NotificationData> = repository.listData

    fun observableError(): LiveData<Exception> = repository.listError

    /**
     * forceUpdate is passed to the repository unchanged.
     */
    fun getNotificationList(forceUpdate: Boolean) {
        repository.getNotifications(forceUpdate)
    }

    fun markAsRead(notificationId: String) {
        repository.markAsRead(notificationId)
    }

    fun markAsSeen(date: String) {
        repository.markAsSeen(date)
    }

    fun markAllAsRead() {
        repository.markAllAsRead()
    }

    fun getCategoryList() {
        repository.loadCategoryList()
    }

    fun observableCategoryList(): LiveData<List<Category>> {
        return repository.categoryList
    }

    fun observeCategoryRetry(): LiveData<Boolean> {
        return repository.categoryRetry
    }

    fun observableCategoryError(): LiveData<Exception> = repository.categoryError

    fun observableCategoryUpdateStatus(): LiveData<Boolean> = repository.categoryUpdatedSuccess

    fun updateCategoryList(categoryList : List<CategoryRequest>){
        repository.updateCategory(categoryList)
    }

    fun observableDeleteNotificationData(): LiveData<DeleteApi.Contract> = repository.deleteApiData

    fun observableDeleteNotificationError(): LiveData<Exception> = repository.deleteError

    /**
     * A null id is passed on to the repository unchanged, and the repository decides what a null
     * id deletes.
     */
    fun deleteNotificationList(notificationId: String? = null) {
        repository.deleteNotification(notificationId)
    }

    fun markAsRead(list: List<String>) {
    }
}
