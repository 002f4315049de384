/*
 * Loads announcement lists, dashboard and subject widgets, and newly created announcements through
 * cached data sources, and keeps filter choices in local storage. Each request builds an anonymous
 * response handler that sends results, state changes and failures to LiveData fields or to a
 * widget contract, so callers observe results instead of receiving return values. The list and
 * widget sources are reassigned on every call, choosing a subject or a general API from the token
 * or key, while the create source is built once on first use. Filter methods open a store prefixed
 * by the module id on each call and mirror the last loaded or saved filter in filterData.
 */
package com.melralor.announcement.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.announcement.module.data.createAnnouncement.CreateAnnouncementApi
import com.melralor.announcement.module.data.list.ListApi
import com.melralor.announcement.module.data.subjectList.SubjectListApi
import com.melralor.announcement.module.data.subjectWidget.SubjectWidgetApi
import com.melralor.announcement.module.data.widget.WidgetApi
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

class Repository(
    private val moduleId: String,
    private val sourceId: String? = null,
) {
    /**
     * Reassigned on every getAnnouncementList call before it is used, so it only ever holds the
     * source of the latest request.
     */
    private lateinit var listLocalDataSource : CachedDatasource<AnnouncementListData, ListApi.DataZ>
    /**
     * Reassigned the same way by every loadAnnouncementWidget call.
     */
    private lateinit var widgetDataSource: CachedDatasource<AnnouncementListData, ListApi.DataZ>

    /**
     * Receives responses for any key other than "subjectsList" or "detail".
     */
    val mutableList = MutableLiveData<AnnouncementListData>()
    // The subject's list and the announcement fetched by token are kept apart from the general
    // list, so one screen's request never replaces what another shows.
    val mutableSubjectList = MutableLiveData<AnnouncementListData>()
    val mutableDetail = MutableLiveData<AnnouncementListData>()
    /**
     * Only ever set to true, when a source reports REFRESHING; nothing here sets it back to false.
     */
    val listRefreshing = SingleLiveEvent<Boolean>()
    fun observeListRefreshing(): LiveData<Boolean> = listRefreshing
    val listError = SingleLiveEvent<Exception>()
    fun observeListError(): LiveData<Exception> = listError
    val listRetry = SingleLiveEvent<Boolean>()
    fun observeListRetry(): LiveData<Boolean> = listRetry

    /**
     * Taken from the metadata of the latest non-null list response; null metadata makes it null.
     */
    val listLastUpdate = MutableLiveData<Timestamp>()

    /**
     * Holds whichever filter was last loaded or saved.
     */
    private val filterData = MutableLiveData<FilterMutableData>()
    /**
     * The key only decides which LiveData gets the result, while the token decides the API. For
     * example, key "detail", blank token and annToken "abc" use ListApi with cache key "abc", and
     * the data lands in mutableDetail.
     */
    fun getAnnouncementList(
        key: String,
        forceUpdate: Boolean,
        token: String,
        annToken: String?
    ) {
        val listResponseHandler = object : CachedDatasource.ResponseHandler<AnnouncementListData> {
            override fun onResponse(data: AnnouncementListData?, metadata: LocalDatasource.Metadata?) {
                // A null result changes nothing, not even listLastUpdate.
                data?.let {
                    when (key) {
                        "subjectsList" -> mutableSubjectList.value = it
                        "detail" -> mutableDetail.value = it
                        else -> mutableList.value = it
                    }
                    listLastUpdate.value = metadata?.lastUpdate
                }
            }

            // REFRESHING and RETRYING are the only states acted on; all others are ignored.
            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> listRefreshing.value = true
                    CachedDatasource.State.RETRYING -> listRetry.value = true
                    else -> {}
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                listError.value = error.exception
            }
        }

        // A subject token selects the subject's announcements instead of the general list
        if (token.isNotBlank()) {
            // Its own cache name keeps subject lists apart from the general list.
            listLocalDataSource = CachedDatasource(
                null,
                SubjectListApi(),
                "${moduleId}SubjectList",
            )
            // The subject token serves both as the cache key and as the request parameter.
            listLocalDataSource.getData(
                token,
                SubjectListApi.setListParams(token),
                forceUpdate,
                listResponseHandler)
        }
        else {
            listLocalDataSource = CachedDatasource(
                null,
                ListApi(),
                "${moduleId}List",
            )

            // Without annToken every general list of this module shares the key
            // "announcementList"; each annToken gets its own cache entry.
            listLocalDataSource.getData(
                annToken ?: "announcementList",
                ListApi.setListParams(sourceId, annToken),
                forceUpdate,
                listResponseHandler
            )
        }
    }


    // ANNOUNCEMENT WIDGET API
    fun loadAnnouncementWidget(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean,
        token: String = ""
    ) {
        // Results go to the contract rather than to LiveData, and REFRESHING is not forwarded at
        // all.
        val widgetResponseHandler = object : CachedDatasource.ResponseHandler<AnnouncementListData>{
            override fun onResponse(data: AnnouncementListData?, metadata: LocalDatasource.Metadata?)  {
                data?.let {
                    contract.passDataToWidget(listData = it)
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                contract.passWidgetFailure(error.exception)
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.RETRYING -> contract.passWidgetRetry()
                    else -> {}
                }
            }
        }

        // Only the exact key "dashboardWidget" uses WidgetApi; any other key loads the subject
        // widget for the token.
        if (key == "dashboardWidget") {
            widgetDataSource = CachedDatasource(
                null,
                WidgetApi(),
                "${moduleId}Widget",
            )
                // Appending sourceId gives each source its own cache entry, for example
                // "dashboardWidgetabc"; with no sourceId the bare key is used and null is passed
                // to setWidgetParams.
                if (sourceId != null) {
                    widgetDataSource.getData(
                        "$key$sourceId",
                        WidgetApi.setWidgetParams(sourceId),
                        forceUpdate,
                        widgetResponseHandler
                    )
                } else {
                    widgetDataSource.getData(
                        key,
                        WidgetApi.setWidgetParams(sourceId),
                        forceUpdate,
                        widgetResponseHandler
                    )
                }
        }
        else {
            // Uses a separate cache name, so subject widgets never share entries with the
            // dashboard widget.
            widgetDataSource = CachedDatasource(
                null,
                SubjectWidgetApi(),
                "${moduleId}SubjectWidget",
            )

            // With the default token "" every subject widget call shares a single cache key.
            widgetDataSource.getData(
                token,
                SubjectWidgetApi.setWidgetParams(token),
                forceUpdate,
                widgetResponseHandler
            )
        }
    }

    // FILTER DATA
    fun getFilterData(
        key: String,
    ): FilterMutableData? {
        // A new store with the "${moduleId}_" prefix is created for each call. Whatever it
        // returns, null included, replaces filterData and is returned.
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value

    }

    fun saveFilterData(key:String, data:FilterMutableData?) {
        // Null is skipped: nothing is stored or removed, so removing a filter needs
        // clearFilterData.
        if(data != null) {
            filterData.value = data
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key,data)
        }
    }

    /**
     * Only the stored copy is removed; filterData keeps its last value until the next get or save.
     */
    fun clearFilterData(key: String) {
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }

    // CREATE ANNOUNCEMENT
    private val createAnnouncementLocalDataSource by lazy {
        // Built on the first createAnnouncement call and reused afterwards, with the module id
        // itself as its cache name.
        CachedDatasource<CreateAnnouncementData, CreateAnnouncementData>(
            null,
            CreateAnnouncementApi(),
            moduleId,
            false
        )
    }

    /**
     * Set once for each successful non-null create response.
     */
    val mutableCreateAnnouncement = SingleLiveEvent<CreateAnnouncementData>()
    val createAnnouncementRefreshing = SingleLiveEvent<Boolean>()
    fun observeCreateAnnouncementRefreshing(): LiveData<Boolean> = createAnnouncementRefreshing
    val createAnnouncementError = SingleLiveEvent<Exception>()
    fun observeCreateAnnouncementError(): LiveData<Exception> = createAnnouncementError
    val createAnnouncementRetry = SingleLiveEvent<Boolean>()
    fun observeCreateAnnouncementRetry(): LiveData<Boolean> = createAnnouncementRetry

    /**
     * The title, date, description and subject token become the request parameters, and the key
     * names the cache entry.
     */
    fun createAnnouncement(
        key: String,
        forceUpdate: Boolean,
        mooSubjectToken: String,
        announcementTitle: String,
        announcementDate: String,
        description: String,
    ) {
        val announcementHandler = object : CachedDatasource.ResponseHandler<CreateAnnouncementData> {
            override fun onResponse(data: CreateAnnouncementData?, metadata: LocalDatasource.Metadata?) {
                // A null response leaves mutableCreateAnnouncement untouched, so observers get no
                // event.
                data?.let {
                    mutableCreateAnnouncement.value = it
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> createAnnouncementRefreshing.value = true
                    CachedDatasource.State.RETRYING -> createAnnouncementRetry.value = true
                    else -> {}
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                createAnnouncementError.value = error.exception
            }

        }

        // Parameters are rebuilt from the arguments on every call, so each call sends the current
        // field values.
        createAnnouncementLocalDataSource.getData(
            key = key,
            params = CreateAnnouncementApi.setListParams(
                mooSubjectToken,
                announcementTitle,
                announcementDate,
                description
            ),
            forceUpdate = true, // always forced; the forceUpdate argument is not used
            callback = announcementHandler
        )

    }

}
