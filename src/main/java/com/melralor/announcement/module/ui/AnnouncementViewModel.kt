/*
 * Gives the announcement screens the repository's streams and forwards their requests unchanged;
 * it holds no state of its own. Screens call getAnnouncementList or createAnnouncement and observe
 * the matching LiveData. Filters are read, saved and cleared through the same repository by key.
 */
package com.melralor.announcement.module.ui

import androidx.lifecycle.LiveData
import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.data.CreateAnnouncementData
import com.melralor.announcement.module.data.Repository
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import java.sql.Timestamp

/**
 * A pass-through to the repository, which owns the lists, the filters and the request states.
 */
class AnnouncementViewModel(private val repository: Repository) : MooViewModel() {

    /** The general list. */
    fun getAnnouncementVMList(): LiveData<AnnouncementListData> = repository.mutableList

    /** The subject's list. */
    val subjectAnnouncementVMList: LiveData<AnnouncementListData>
        get() = repository.mutableSubjectList

    /** The announcement fetched by its token. */
    fun getAnnouncementVMDetail(): LiveData<AnnouncementListData> = repository.mutableDetail

    /**
     * Read from the repository on every access, like subjectAnnouncementVMList, so no copy is held
     * here.
     */
    val createAnnouncementVM: LiveData<CreateAnnouncementData>
        get() = repository.mutableCreateAnnouncement

    /**
     * The refreshing, error and retry streams are shared by the list requests.
     */
    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()
    fun observeListError(): LiveData<Exception> = repository.observeListError()
    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()
    fun listLastUpdate(): LiveData<Timestamp> = repository.listLastUpdate
    fun observeCreateAnnouncementError(): LiveData<Exception> = repository.observeCreateAnnouncementError()

    /**
     * A subject token selects the subject's list; an annToken selects one announcement.
     */
    fun getAnnouncementList(key: String, forceUpdate: Boolean, token: String? = null, annToken: String? = null) {
        // A null subject token reaches the repository as an empty string, while a null annToken
        // stays null; token = null and annToken = "x" arrive as "" and "x".
        repository.getAnnouncementList(key, forceUpdate, token ?: "", annToken)
    }

    fun createAnnouncement(
        key: String,
        forceUpdate: Boolean,
        mooSubjectToken: String,
        announcementTitle: String,
        announcementDate: String,
        description: String
    ) {
        // All arguments are passed through unchanged.
        repository.createAnnouncement(key, forceUpdate, mooSubjectToken, announcementTitle, announcementDate, description)
    }

    /**
     * The signature allows a missing filter to come back as null and a null filter to be saved.
     */
    fun getFilterData(key: String): FilterMutableData? = repository.getFilterData(key)

    fun saveFilterData(key: String, data: FilterMutableData?) = repository.saveFilterData(key, data)

    fun clearFilterData(key: String) = repository.clearFilterData(key)
}
