/*
 * Exposes three remote-backed data sets to observers through LiveData fields: staff filters, the
 * campus list and staff search results. Each get method builds a CachedDatasource.ResponseHandler
 * that turns datasource callbacks into field values. Failures go to an error field and non-null
 * data goes to a data field. The REFRESHING, RETRYING and FETCHING states become Boolean flags.
 * The observe methods return those same fields typed as LiveData, so a caller subscribes first and
 * then calls a get method to have results pushed to it.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.campus.CampusListApi
import com.melralor.supportstaff.module.data.list.StaffFiltersApi
import com.melralor.supportstaff.module.data.search.StaffSearchApi
import java.sql.Timestamp

/**
 * moduleId names the filter and campus caches and prefixes every staff search cache name.
 */
class SupportStaffRepository(private val moduleId: String) {

    /**
     * Built on the first getStaffFilters call and reused by every later call on this repository.
     */
    private val staffFiltersLocalDataSourceV2: CachedDatasource<Data, Data> by lazy {
        CachedDatasource(
            api = StaffFiltersApi(),
            name = moduleId)
    }

    /**
     * observeStaffFiltersList hands this out typed as LiveData; within this class only the filters
     * handler writes it.
     */
    val mutableStaffFilters = MutableLiveData<Data>()
    val staffFiltersRefreshing = SingleLiveEvent<Boolean>()
    val staffFiltersError = SingleLiveEvent<Exception>()
    val staffFiltersRetry = SingleLiveEvent<Boolean>()
    /**
     * Set together with each non-null filters result, and null when the datasource gives no
     * metadata because of the safe call on metadata.
     */
    val lastUpdateList = MutableLiveData<Timestamp>()

    /**
     * Built lazily on the first getCampusList call and kept for the life of the repository, like
     * the filters source.
     */
    private val localDataSourceCampusApi: CachedDatasource<CampusData, CampusData> by lazy {
        CachedDatasource(
            api = CampusListApi(),
            name = moduleId)
    }

    val campusListRefreshing = SingleLiveEvent<Boolean>()
    val campusListError = SingleLiveEvent<Exception>()
    val campusListRetry = SingleLiveEvent<Boolean>()
    val campusFetching = SingleLiveEvent<Boolean>()
    /**
     * Campus counterpart of lastUpdateList, written only alongside a non-null campus result.
     */
    val campuslastUpdateList = MutableLiveData<Timestamp>()
    /**
     * Unlike the filter data field this is a SingleLiveEvent, and observeCampusListData returns it
     * as that type rather than as LiveData.
     */
    val mutableCampusList = SingleLiveEvent<CampusData>()

    val staffSearchRefreshing = SingleLiveEvent<Boolean>()
    val staffSearchError = SingleLiveEvent<Exception>()
    val staffSearchRetry = SingleLiveEvent<Boolean>()
    val staffSearchFetching = SingleLiveEvent<Boolean>()
    /**
     * The first item of the pair is the type passed to getStaffSearch, so an observer can tell
     * which search a result answers; for example, type "name" yields Pair("name", data).
     */
    val mutableStaffSearch = SingleLiveEvent<Pair<String, StaffSearchData>>()



    //!-----------------------Filters Part----------------------------------//

    fun observeStaffFiltersRefreshing(): LiveData<Boolean> = staffFiltersRefreshing

    fun observeStaffFiltersError(): LiveData<Exception> = staffFiltersError

    fun observeStaffFiltersRetry(): LiveData<Boolean> = staffFiltersRetry

    fun observeLastUpdateList(): LiveData<Timestamp> = lastUpdateList

    fun observeStaffFiltersList(): LiveData<Data> = mutableStaffFilters

    /**
     * key and forceUpdate pass straight to the cached datasource, while the params always come
     * from StaffFiltersApi.setListParams with no arguments.
     */
    fun getStaffFilters(key: String, forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<Data> {
            override fun onFailure(error: CachedDatasource.Error) {
                // Only the exception is forwarded; the rest of the Error object is dropped.
                staffFiltersError.value = error.exception
            }

            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                // A null result is ignored, so neither the filters nor their timestamp change.
                if (data != null) {
                    mutableStaffFilters.value = data
                    lastUpdateList.value = metadata?.lastUpdate
                }
            }

            // Flags here are only ever set to true and nothing in this class resets them, so
            // observers have to treat each emission as a signal rather than a lasting state.
            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> {
                        staffFiltersRefreshing.value = true
                    }

                    CachedDatasource.State.RETRYING -> {
                        staffFiltersRetry.value = true
                    }

                    // Unlike campus and search, filters publish no fetching flag.
                    CachedDatasource.State.FETCHING -> {
                        //ignore fetching.
                    }

                    else -> {
                        //ignore done.
                    }

                }
            }
        }
        staffFiltersLocalDataSourceV2.getData(
            key = key,
            params = StaffFiltersApi.setListParams(),
            forceUpdate = forceUpdate,
            callback = handler
        )
    }




    //!-----------------------Campus Part----------------------------------//

     fun observeCampusListData(): SingleLiveEvent<CampusData> = mutableCampusList

    fun observeCampusListError(): LiveData<Exception> = campusListError

    fun observeCampusListRefreshing(): LiveData<Boolean> = campusListRefreshing

    fun observeCampusListRetry(): LiveData<Boolean> = campusListRetry

    fun observeCampusFetching(): LiveData<Boolean> = campusFetching

    fun observeCampusLastUpdate(): LiveData<Timestamp> = campuslastUpdateList

    /**
     * Follows the same flow as getStaffFilters against the campus source, and also raises
     * campusFetching on the FETCHING state.
     */
    fun getCampusList(key: String, forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<CampusData> {
            override fun onFailure(error: CachedDatasource.Error) {
                campusListError.value = error.exception
            }

            override fun onResponse(data: CampusData?, metadata: LocalDatasource.Metadata?) {
                if (data != null) {
                    mutableCampusList.value = data
                    campuslastUpdateList.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> {
                        campusListRefreshing.value = true
                    }

                    CachedDatasource.State.RETRYING -> {
                        campusListRetry.value = true
                    }

                    CachedDatasource.State.FETCHING -> {
                        campusFetching.value = true
                    }

                    else -> {
                        //ignore done.
                    }

                }
            }
        }
        localDataSourceCampusApi.getData(
            key = key,
            params = CampusListApi.setListParams(),
            forceUpdate = forceUpdate,
            callback = handler
        )
    }


    //!-----------------------Staff Search Part----------------------------------//

   fun observeStaffSearchData(): LiveData<Pair<String, StaffSearchData>> = mutableStaffSearch

    fun observeStaffSearchError(): LiveData<Exception> =  staffSearchError

    fun observeStaffSearchRefreshing(): LiveData<Boolean> = staffSearchRefreshing

    fun observeStaffSearchRetry(): LiveData<Boolean> = staffSearchRetry

    fun observestaffSearchFetching(): LiveData<Boolean> = staffSearchFetching


    /**
     * Unlike the other get methods, the request params depend on filter, campus and searchParams,
     * the result is tagged with type, and no last-update time is published.
     */
    fun getStaffSearch(key: String, forceUpdate: Boolean, filter: Filter, campus: CampusItem,type: String, searchParams: SearchParams){
        val handler = object : CachedDatasource.ResponseHandler<StaffSearchData> {
            override fun onFailure(error: CachedDatasource.Error) {
                staffSearchError.value = error.exception
            }

            override fun onResponse(data: StaffSearchData?, metadata: LocalDatasource.Metadata?) {
                if (data != null) {
                    mutableStaffSearch.value =  Pair(type,data)
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> {
                        staffSearchRefreshing.value = true
                    }

                    CachedDatasource.State.RETRYING -> {
                        staffSearchRetry.value = true
                    }

                    CachedDatasource.State.FETCHING -> {
                        staffSearchFetching.value = true
                    }

                    else -> {
                        //ignore done.
                    }

                }
            }
        }

        // Cached per search type so each type keeps its own results
        val localDataSourceStaffSearchApi: CachedDatasource<StaffSearchData, StaffSearchData> by lazy {
            // The name joins moduleId and type with no separator; for example, moduleId "staff"
            // and type "name" give "staffname".
            CachedDatasource(
                api = StaffSearchApi(),
                name = "$moduleId${type}")
        }

        // Results come back through handler, which pairs each non-null result with type.
        localDataSourceStaffSearchApi.getData(
            key = key,
            params = StaffSearchApi.setListParams(filter = filter, campus = campus, searchParams = searchParams),
            forceUpdate = forceUpdate,
            callback = handler
        )
    }

}
