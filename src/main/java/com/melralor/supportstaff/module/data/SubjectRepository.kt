/*
 * Fetches the subject list through a lazily built cached data source and turns each callback into
 * observable state: the list and its last-update time go to LiveData, and refresh and error
 * signals go to single events. Each call to getSubjectList starts one such fetch.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.list.SubjectAPI
import java.sql.Timestamp

class SubjectRepository(moduleId : String) {
    val subjectList = MutableLiveData<SubjectsData>()
    val lastUpdate = MutableLiveData<Timestamp>()
    val subjectListRefreshing = SingleLiveEvent<Boolean>()
    val subjectListError = SingleLiveEvent<Exception>()

    /**
     * Built on the first getSubjectList call; the name passed is moduleId followed by "List", so
     * moduleId "math" gives "mathList".
     */
    private val listDataSource : CachedDatasource<SubjectsData, SubjectAPI.DataZ> by lazy {
        CachedDatasource(
            null,
            SubjectAPI(),
            "${moduleId}List",
            false)
    }

    fun getSubjectList(key: String, forceUpdate: Boolean, supportToken: String) {
        listDataSource.getData(
            key,
            SubjectAPI.getSubjectList(supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<SubjectsData> {
                override fun onResponse(data: SubjectsData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        // A null payload keeps the previous list, but lastUpdate below is still
                        // set, to null when metadata or its time is missing.
                        subjectList.value = data
                    }
                    val timestamp = metadata?.lastUpdate
                    lastUpdate.value = timestamp
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    subjectListError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // Only REFRESHING posts a value (true); every other state is ignored.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> subjectListRefreshing.value = true
                        else -> { }
                    }
                }
            }
        )
    }
}
