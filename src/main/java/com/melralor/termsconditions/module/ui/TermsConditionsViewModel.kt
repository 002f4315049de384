/*
 * View model that holds no state of its own: it exposes the repository's live data and error event
 * directly and forwards fetch requests to it.
 */
package com.melralor.termsconditions.module.ui

import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.termsconditions.module.data.Data
import com.melralor.termsconditions.module.data.Error
import com.melralor.termsconditions.module.data.LocalData
import com.melralor.termsconditions.module.data.Repository

internal class TermsConditionsViewModel(private val repository: Repository) : MooViewModel() {

    /**
     * This is the same object as the repository's field, so repository updates reach observers of
     * this property.
     */
    val termsConditionsVM: MutableLiveData<Data?> = repository.mutableTermsConditions

    val termsConditionsError: SingleLiveEvent<Error> = repository.termsConditionsError

    val localData: MutableLiveData<LocalData?> = repository.localData

    /**
     * Passes key and forceUpdate to the repository unchanged.
     */
    fun getTermsConditions(key: String, forceUpdate: Boolean) {
        repository.getTermsConditions(key, forceUpdate)
    }

}
