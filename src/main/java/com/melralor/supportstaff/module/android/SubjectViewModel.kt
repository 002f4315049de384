/*
 * Exposes the subject list state kept by SubjectRepository to the UI, with the list, its last
 * update time, error and refreshing events, and a call that starts a load.
 */
package com.melralor.supportstaff.module.android

import androidx.lifecycle.MutableLiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.SubjectRepository
import com.melralor.supportstaff.module.data.SubjectsData

import java.sql.Timestamp

class SubjectViewModel(private val repository: SubjectRepository) : MooViewModel() {
    /**
     * This is the repository's own LiveData object, not a copy, so any value the repository posts
     * reaches observers of this field directly.
     */
    val subjectVM: MutableLiveData<SubjectsData> = repository.subjectList
    val lastUpdateVM: MutableLiveData<Timestamp> = repository.lastUpdate
    val subjectListError: SingleLiveEvent<Exception> = repository.subjectListError
    val subjectListRefreshing: SingleLiveEvent<Boolean> = repository.subjectListRefreshing

    /**
     * Returns nothing, so the loaded subjects can only be seen through the fields above.
     */
    fun getSubjectList(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getSubjectList(key, forceUpdate = true, supportToken = supportToken)
    }
}
