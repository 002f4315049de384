/*
 * Wraps one cached datasource for the subject list and offers two ways to consume it. The first
 * getSubjectList publishes results into LiveData fields for observers, and the second passes
 * subject contexts and states straight to a callback. Both use the same lazily created datasource
 * built from the module id.
 */
package com.melralor.subjects.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.subjects.module.data.entities.Data
import java.sql.Timestamp

class SubjectRepository(moduleId: String) {
    // Live Data

    val subjectList = MutableLiveData<Data>()
    val lastUpdate = MutableLiveData<Timestamp>()
    /**
     * One-off signals: refreshing is only ever set to true on REFRESHING, and the error event
     * carries the exception from a failure.
     */
    val subjectListRefreshing = SingleLiveEvent<Boolean>()
    val subjectListError = SingleLiveEvent<Exception>()

    // Datasources

    private val listDataSource: CachedDatasource<Data, SubjectAPI.DataZ> by lazy { 
        createListDataSource(moduleId)
    }

    // Requests


    fun getSubjectList(key: String, forceUpdate: Boolean) {
        listDataSource.getData(key, SubjectAPI.subjectList, forceUpdate, object : CachedDatasource.ResponseHandler<Data> {
            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    subjectList.value = it
                }

                // Written even when metadata is absent, so observers can receive a null timestamp.
                lastUpdate.value = metadata?.lastUpdate
            }

            override fun onFailure(error: CachedDatasource.Error) {
                subjectListError.value = (error.exception)
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when(state) {
                    CachedDatasource.State.REFRESHING -> {
                        subjectListRefreshing.value = (true)
                    }
                    else -> {}
                }
            }
        })
    }
    fun getSubjectList(key: String, forceUpdate: Boolean, callback: (data: List<SubjectContext>?, status: CachedDatasource.State) -> Unit ) {
        listDataSource.getData(key, SubjectAPI.subjectList, forceUpdate, object : CachedDatasource.ResponseHandler<Data> {
            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                // Only each entry's subjectContext is passed on; a null response or list gives a
                // null list with state OK.
                val contextList = data?.list?.map{ it.subjectContext }
                callback(contextList, CachedDatasource.State.OK)
            }

            override fun onFailure(error: CachedDatasource.Error) {
                callback(null, CachedDatasource.State.ERROR)
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Every intermediate state, including REFRESHING, reaches the callback with null
                // data.
                callback(null, state)
            }
        })
    }

}
