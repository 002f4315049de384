/*
 * Thin pass-through view model over a single repository. Each observe method returns a stream that
 * the repository owns, and each action method forwards its arguments unchanged to the matching
 * repository call. An action returns nothing, so its outcome can only reach the screen through the
 * matching observe stream. Filter data is read, saved and cleared by key in the repository.
 */
package com.melralor.event.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.event.module.data.Data
import com.melralor.event.module.data.EventCreateAPI
import com.melralor.event.module.data.EventFilterListAPI
import com.melralor.event.module.data.EventRegistrationAPI
import com.melralor.event.module.data.Repository
import java.sql.Timestamp

class EventViewModel(private val repository: Repository) : MooViewModel() {

    //region EventList
    fun observeEventList(): LiveData<Data> { return repository.observeEventList() }
    fun observeEventDetail(): LiveData<Data> { return repository.observeEventDetail() }
    fun observeLastUpdateEventList(): LiveData<Timestamp> { return repository.observeLastUpdateEventList() }
    /**
     * Error, refreshing and retry come back as the repository's SingleLiveEvent instances, unlike
     * the plain LiveData streams above.
     */
    fun observeListError(): SingleLiveEvent<Exception> { return repository.observeEventListError() }
    fun observeEventListRefreshing(): SingleLiveEvent<Boolean> { return repository.observeEvetListRefreshing() }
    fun observeEventListRetry(): SingleLiveEvent<Boolean> { return repository.observeEventListRetry() }

    /**
     * filterBy may be null, and eventToken defaults to null so callers can omit it. All five
     * values go to the repository as given.
     */
    fun getEventList(key: String, filterBy: EventFilterListAPI.FilterVO?, forceUpdate: Boolean, mooSubjectToken: String, eventToken: String? = null) {
        repository.getEventList(key, filterBy, forceUpdate, mooSubjectToken, eventToken)
    }
    //endregion

    //region EventRegister
    fun observeEventRegister(): LiveData<EventRegistrationAPI.DataZ> { return repository.observeEventRegister() }
    fun observeEventRegisterError(): LiveData<Exception> { return repository.observeEventRegisterError() }

    /**
     * The isRegistered flag travels with the id; what it changes is decided by the repository.
     */
    fun eventRegister(id: String, isRegistered: Boolean) {
        repository.getEventRegister(id, isRegistered)
    }
    //endregion

    //region EventCreate
    fun observeEventCreate(): LiveData<EventCreateAPI.DataZ> { return repository.observeEventCreate() }
    fun observeEventCreateError(): LiveData<Exception> { return repository.observeEventCreateError() }

    fun eventCreate(event: EventCreateAPI.EventData) {
        repository.getEventCreate(event)
    }
    //endregion

    //region Filter Category
    fun observeEventFilterList(): LiveData<EventFilterListAPI.DataF> { return repository.observeEventFilterCategoryList() }

    /**
     * forceUpdate is passed through unchanged; the repository decides whether it reuses stored
     * data.
     */
    fun getFilterCategoryList(key: String, forceUpdate: Boolean) {
        repository.getFilterCategoryList(key, forceUpdate)
    }

    /**
     * The nullable result comes straight from the repository, so callers must handle null.
     */
    fun getFilterData(key: String): FilterMutableData? {
        return repository.getFilterData(key)
    }

    fun saveFilterData(key: String, data: FilterMutableData) {
        repository.saveFilterData(key, data)
    }

    fun clearFilterData(key: String) {
        repository.clearFilterData(key)
    }
    //endregion


}
