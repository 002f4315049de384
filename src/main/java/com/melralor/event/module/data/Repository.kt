/*
 * Fetches event lists, event detail, filter categories, registrations, event creation and widget
 * data through CachedDatasource, and stores saved filters locally. Each fetch method builds a
 * ResponseHandler and a new CachedDatasource, then calls getData. The handler sends data, the
 * metadata timestamp, failures and refresh or retry states into the LiveData or SingleLiveEvent
 * streams that callers observe. Widget results go to a WidgetRepositoryCommunication instead. The
 * data source fields are lateinit and are assigned only inside their fetch methods, so reading a
 * public one first throws UninitializedPropertyAccessException. Filter data is read and written
 * with a LocalDatasource prefixed by moduleId and mirrored into a private LiveData.
 */
package com.melralor.event.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

@Suppress("unused")
class Repository
(
        private val moduleId: String,
        private val sourceId: String? = null
) {

    // Replaced on every getEventList call, whether it fetches the plain list, a single event token
    // or a subject list.
    private lateinit var dataSourceEventList: CachedDatasource<Data, EventListAPI.DataZ>
    // Replaced on every loadEventWidget call. It holds either the event-list API or the subject
    // widget API, depending on the key.
    private lateinit var dataSourceEventWidget: CachedDatasource<Data, EventListAPI.DataZ>

    private lateinit var dataSourceEventFilterCategoryList: CachedDatasource<EventFilterListAPI.DataF, EventFilterListAPI.DataFZ>
    // Public but lateinit: it is set only by getEventRegister, so reading it before the first call
    // throws.
    lateinit var datasourceEventRegister: CachedDatasource<EventRegistrationAPI.DataZ, EventRegistrationAPI.DataZ>
    lateinit var datasourceEventCreate: CachedDatasource<EventCreateAPI.DataZ, EventCreateAPI.DataZ>


    /**
     * observe and expose the data as a liveData
     */
    val mutableEventList = MutableLiveData<Data>()
    fun observeEventList(): LiveData<Data> = mutableEventList
    // The event fetched by token ("detail") has its own stream, so list reloads never replace it.
    val mutableEventByToken = MutableLiveData<Data>()
    fun observeEventDetail(): LiveData<Data> = mutableEventByToken
    // Shared by the list and detail paths, so it holds the timestamp of whichever response arrived
    // last.
    val lastUpdate = MutableLiveData<Timestamp>()
    fun observeLastUpdateEventList(): LiveData<Timestamp> = lastUpdate
    val eventListError = SingleLiveEvent<Exception>()
    fun observeEventListError(): SingleLiveEvent<Exception> = eventListError
    val eventListRefreshing = SingleLiveEvent<Boolean>()
    fun observeEvetListRefreshing(): SingleLiveEvent<Boolean> = eventListRefreshing
    val eventListRetry = SingleLiveEvent<Boolean>()
    fun observeEventListRetry(): SingleLiveEvent<Boolean> = eventListRetry

    // Two inputs choose different things. mooSubjectToken chooses which API and cache are used,
    // and key chooses only which LiveData receives the result.
    fun getEventList(
            key: String,
            filterBy: EventFilterListAPI.FilterVO?,
            forceUpdate: Boolean,
            mooSubjectToken: String,
            eventToken: String?
    ) {

        val responseHandler = object : CachedDatasource.ResponseHandler<Data> {
            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                // A null payload leaves the previous list or detail value in place.
                data?.let {
                    if (key == "detail") mutableEventByToken.value = it else mutableEventList.value = it
                }

                // This runs even when data is null, and it becomes null when metadata is missing.
                lastUpdate.value = metadata?.lastUpdate
            }

            override fun onFailure(error: CachedDatasource.Error) {
                eventListError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Only true is ever posted to these streams, and other states are dropped, so
                // nothing here marks the end of a refresh.
                when (state) {
                    CachedDatasource.State.REFRESHING -> eventListRefreshing.value = true
                    CachedDatasource.State.RETRYING -> eventListRetry.value = true
                    else -> {
                        // ignored
                    }
                }
            }
        }

        // isBlank also matches whitespace, so a token such as "  " takes the plain event-list
        // branch.
        if (mooSubjectToken.isBlank()) {

            dataSourceEventList = CachedDatasource(
                    null,
                    api = EventListAPI(),
                    name = "${moduleId}_event-list"
            )

            // The cache key is "eventList" when there is no event token, otherwise the token
            // itself, so each token gets its own cache entry. For example, eventToken "abc" is
            // stored under "abc".
            dataSourceEventList.getData(
                    if (eventToken == null) {
                        "eventList"
                    } else {
                        eventToken
                    },
                    EventListAPI.setEventListParams(
                            eventToken,
                            sourceId
                    ),
                    forceUpdate,
                    responseHandler
            )
        } else {

            dataSourceEventList = CachedDatasource(
                    null,
                    api = EventSubjectListAPI(),
                    name = "${moduleId}_event-subject-list"
            )

            // The subject token is both the cache key and the request parameter, so each subject
            // is cached separately.
            dataSourceEventList.getData(
                    mooSubjectToken,
                    EventSubjectListAPI.setEventListParams(mooSubjectToken, sourceId),
                    forceUpdate,
                    responseHandler
            )
        }
    }


    val mutableEventFilterCategoryList = MutableLiveData<EventFilterListAPI.DataF>()
    val lastUpdateFilterCategory = MutableLiveData<Timestamp>()
    val eventFilterCategoryListError = SingleLiveEvent<Exception>()
    val eventFilterCategoryListRefreshing = SingleLiveEvent<Boolean>()
    val eventFilterCategoryListRetry = SingleLiveEvent<Boolean>()

    // The caller's key is used directly as the cache key, while the request itself takes no
    // parameters.
    fun getFilterCategoryList(
        key: String,
        forceUpdate: Boolean
    ) {
        val responseHandler =
            object : CachedDatasource.ResponseHandler<EventFilterListAPI.DataF> {

                override fun onResponse(
                    data: EventFilterListAPI.DataF?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    data?.let {
                        mutableEventFilterCategoryList.value = it
                    }

                    lastUpdateFilterCategory.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    eventFilterCategoryListError.value = error.exception
                }

                // Same pattern as the list handler: only REFRESHING and RETRYING are forwarded,
                // each as true.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> eventFilterCategoryListRefreshing.value =
                            true
                        CachedDatasource.State.RETRYING -> eventFilterCategoryListRetry.value = true
                        else -> {
                            // ignored
                        }
                    }
                }
            }

        dataSourceEventFilterCategoryList = CachedDatasource(
            null,
            api = EventFilterListAPI(),
            name = "${moduleId}_event-filter-list"
        )
        dataSourceEventFilterCategoryList.getData(
            key,
            EventFilterListAPI.setEventFilterListParams(),
            forceUpdate,
            responseHandler
        )
    }

    fun observeEventFilterCategoryList(): LiveData<EventFilterListAPI.DataF> =
        mutableEventFilterCategoryList

    /**
     * observe and expose the data as a liveData
     */
    val mutableEventDetail = SingleLiveEvent<EventRegistrationAPI.DataZ>()
    fun observeEventRegister(): LiveData<EventRegistrationAPI.DataZ> = mutableEventDetail
    val eventRegisterError = SingleLiveEvent<Exception>()
    fun observeEventRegisterError(): SingleLiveEvent<Exception> = eventRegisterError


    // Each call sends a new request because forceUpdate is always true, and the registration state
    // is passed through unchanged to the params.
    fun getEventRegister(id: String, isRegistered: Boolean) {

        val responseHandler = object : CachedDatasource.ResponseHandler<EventRegistrationAPI.DataZ> {
            override fun onResponse(data: EventRegistrationAPI.DataZ?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    mutableEventDetail.value = it
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                eventRegisterError.value = error.exception
            }

            // Registration exposes no refreshing or retry signals, so callers see only the result
            // or an error.
            override fun onUpdate(state: CachedDatasource.State) {
                //ignored
            }
        }

        // The id is fixed and carries no module prefix, so every Repository shares this cache id.
        datasourceEventRegister = CachedDatasource(
                null,
                api = EventRegistrationAPI(),
                name = "event-Register",
        )

        // The event id serves as both the cache key and the request id. Registering the same id
        // again reuses that key but forces a refresh.
        datasourceEventRegister.getData("${id}", EventRegistrationAPI.setEventRegistrationParams("${id}", isRegistered), true, responseHandler)
    }

    /**
     * observe and expose the data as a liveData
     */
    val mutableEventCreate = SingleLiveEvent<EventCreateAPI.DataZ>()
    fun observeEventCreate(): LiveData<EventCreateAPI.DataZ> = mutableEventCreate

    val eventCreateError = SingleLiveEvent<Exception>()
    fun observeEventCreateError(): SingleLiveEvent<Exception> = eventCreateError

    fun getEventCreate(
            event: EventCreateAPI.EventData
    ) {

        val responseHandler = object : CachedDatasource.ResponseHandler<EventCreateAPI.DataZ> {
            override fun onResponse(data: EventCreateAPI.DataZ?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    mutableEventCreate.value = it
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                eventCreateError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                //ignored
            }
        }

        // Like registration, the name has no module prefix, so every Repository uses the same
        // "event-Create" cache.
        datasourceEventCreate = CachedDatasource(
                null,
                api = EventCreateAPI(),
                name = "event-Create",
        )

        // The subject token is the cache key, so creations for the same subject share one entry.
        // forceUpdate true makes each call send a request.
        datasourceEventCreate.getData(
                "${event.mooSubjectToken}",
                EventCreateAPI.setEventCreateParams(
                        event.mooSubjectToken,
                        event.eventTitle,
                        event.startDate,
                        event.endDate,
                        event.description

                ),
                true,
                responseHandler
        )
    }

    /**
     * Widget
     */

    fun loadEventWidget(
            key: String,
            contract: WidgetRepositoryCommunication,
            forceUpdate: Boolean,
            token: String = ""
    ) {

        // Results bypass the LiveData streams and go straight to the contract, so each caller gets
        // its own callback.
        val responseHandler = object : CachedDatasource.ResponseHandler<Data> {
            override fun onFailure(error: CachedDatasource.Error) {
                contract.passWidgetFailure(error.exception)
            }

            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                data?.let { contract.passDataToWidget(it) }
            }

            // Only retries reach the widget, while refresh states are dropped.
            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.RETRYING -> contract.passWidgetRetry()
                    else -> {
                        //Ignored
                    }
                }
            }
        }

        // The exact key "eventWidget" selects the plain event list, cached under that key. Any
        // other key selects the subject widget API, keyed by token, which defaults to an empty
        // string when omitted.
        if (key == "eventWidget") {
            dataSourceEventWidget = CachedDatasource(
                    null,
                    api = EventListAPI(),
                    name = "${moduleId}_event_widget"
            )
            dataSourceEventWidget.getData(key, EventListAPI.setEventListParams(null, sourceId), forceUpdate, responseHandler)
        } else {
            dataSourceEventWidget = CachedDatasource(
                    null,
                    api = EventSubjectWidgetAPI(),
                    name = "${moduleId}_event_subject_widget"
            )
            dataSourceEventWidget.getData(token, EventSubjectWidgetAPI.setEventWidgetParams(token, sourceId), forceUpdate, responseHandler)
        }
    }


    // Reads from storage each time, stores the result in filterData and returns it, so the return
    // value always matches what storage held.
    fun getFilterData(key: String): FilterMutableData? {
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        // A null argument is ignored and does not erase a saved filter; clearFilterData does that.
        if (data != null) {
            filterData.value = data
            // The in-memory value is set before the disk write, so filterData changes even if the
            // save call fails.
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, data)
        }
    }

    fun clearFilterData(key: String) {
        // Only storage is cleared, and filterData keeps its last value until getFilterData or
        // saveFilterData runs again.
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }

    /**
     * Filter
     */
    private val filterData = MutableLiveData<FilterMutableData>()


}
