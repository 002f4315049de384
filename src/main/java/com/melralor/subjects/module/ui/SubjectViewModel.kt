/*
 * Passes fetch requests to the repository and shows the repository's list, last-update, error and
 * refreshing streams to the UI; results arrive through these streams, not as return values.
 */
package com.melralor.subjects.module.ui

import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.subjects.module.data.SubjectRepository
import com.melralor.subjects.module.data.entities.Data
import java.sql.Timestamp

class SubjectViewModel(private val repository: SubjectRepository) : MooViewModel() {

    /**
     * The key and the forceUpdate flag go to the repository unchanged.
     */
    fun getSubjectList(key: String, forceUpdate: Boolean) {
        repository.getSubjectList(key, forceUpdate)
    }

    /**
     * Observers of these fields watch what the repository publishes.
     */
    val subjectVM: MutableLiveData<Data> = repository.subjectList
    val lastUpdateVM: MutableLiveData<Timestamp> = repository.lastUpdate
    val subjectListError: SingleLiveEvent<Exception> = repository.subjectListError
    val subjectListRefreshing: SingleLiveEvent<Boolean> = repository.subjectListRefreshing
}
