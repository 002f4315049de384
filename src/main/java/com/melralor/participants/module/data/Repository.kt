/*
 * Fetches a module's participant list through a lazily created cached data source and publishes
 * each outcome through LiveData fields that views read via the observe methods. Both fetch methods
 * build a response handler and request with a cache key made of key followed by filter; the widget
 * variant also forwards every event to a WidgetRepositoryCommunication. Both write the same
 * fields, so the latest response from either call wins. LiveData values are set directly, so
 * handler callbacks must arrive on the main thread.
 */
package com.melralor.participants.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.participants.module.data.list.ListApi
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

class Repository(private val moduleId : String) {

    /**
     * Built on the first fetch; the name includes moduleId, so each module id gets its own named
     * source.
     */
    private val listDataSource by lazy { CachedDatasource(api = ListApi(), name = "${moduleId}Widget") }

    /**
     * The request key travels with the data so observers can tell which list arrived.
     */
    val mutableParticipantList = MutableLiveData<Pair<String, Data>>()

    val participantListRefreshing = SingleLiveEvent<Boolean>()

    val participantListError = SingleLiveEvent<Exception>()

    val participantListRetry = SingleLiveEvent<Boolean>()

    /**
     * Becomes null when a response carries no metadata.
     */
    val listLastUpdate = MutableLiveData<Timestamp>()

    fun observeListRefreshing(): LiveData<Boolean> = participantListRefreshing

    fun observeListError(): LiveData<Exception> = participantListError

    fun observeListRetry(): LiveData<Boolean> = participantListRetry

    /**
     * forceUpdate is passed through to the data source unchanged.
     */
    fun getParticipantList(key: String,
                           forceUpdate: Boolean,
                           filter: String) {

        val handler = object : CachedDatasource.ResponseHandler<Data> {
            override fun onFailure(error: CachedDatasource.Error) {
                participantListError.value = error.exception
            }

            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                // A null payload publishes nothing and raises no error.
                data?.let {
                    mutableParticipantList.value = Pair(key, data)
                    listLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // States other than REFRESHING and RETRYING are ignored, and refreshing is never
                // set back to false here.
                when (state){
                    CachedDatasource.State.REFRESHING -> {
                        participantListRefreshing.value = true
                    }
                    CachedDatasource.State.RETRYING -> {
                        participantListRetry.value = true
                    }
                    else -> {}
                }
            }
        }
        // Key "abc" with filter "STUDENT" gives the cache key "abcSTUDENT".
        listDataSource.getData(String.format("%s%s", key, filter),
            ListApi.setListParams(filter, key), forceUpdate, handler)
    }

    /**
     * Mirrors getParticipantList, but every callback also reaches the contract.
     */
    fun loadParticipantWidget(key: String, contract: WidgetRepositoryCommunication, forceUpdate: Boolean, filter: String) {
        val handler = object : CachedDatasource.ResponseHandler<Data> {
            override fun onFailure(error: CachedDatasource.Error) {
                participantListError.value = error.exception
                contract.passWidgetFailure(error.exception)
            }

            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    mutableParticipantList.value = Pair(key, data)
                    listLastUpdate.value = metadata?.lastUpdate
                    // Only the exact filter "PROFESSOR" sends the whole Data; any other filter
                    // sends just its list, which may be null.
                    if(filter == "PROFESSOR")
                        contract.passDataToWidget(data)
                    else
                        contract.passDataToClassmateWidget(data.list)
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state){
                    CachedDatasource.State.REFRESHING -> {
                        participantListRefreshing.value = true
                        contract.dataIsRefreshing()
                    }
                    CachedDatasource.State.RETRYING -> {
                        participantListRetry.value = true
                        contract.passWidgetRetry()
                    }
                    else -> {}
                }
            }
        }
        listDataSource.getData(String.format("%s%s", key, filter),
            ListApi.setListParams(filter, key), forceUpdate, handler)
    }
}
