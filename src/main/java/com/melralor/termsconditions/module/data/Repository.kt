/*
 * Exposes terms-and-conditions content, agreement results and locally stored acceptance through
 * LiveData and SingleLiveEvent fields that observers read. getTermsConditions fetches terms
 * through a cached datasource built on WidgetApi, then posts the data and its last-update time and
 * passes it to an optional callback. saveAgreementValue sends the acceptance through a second
 * cached datasource built on AgreementAPI and always reports back to its required callback. Local
 * acceptance records are read, written and cleared through a LocalDatasource named moduleId plus
 * "_", which the three local methods build the same way.
 */
package com.melralor.termsconditions.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.termsconditions.module.data.detail.AgreementAPI
import com.melralor.termsconditions.module.data.detail.WidgetApi
import com.melralor.termsconditions.module.interfaces.GetTermsAndCondition
import com.melralor.termsconditions.module.interfaces.PostTermsAndCondition
import kotlinx.serialization.ExperimentalSerializationApi
import java.sql.Timestamp

internal class Repository(private val moduleId: String) {

    /**
     * Lazy, so the datasource is only built on first use; its name is moduleId, while the
     * agreement cache below uses moduleId plus "Agreement", keeping the two caches apart.
     */
    private val termsConditionslocalDataSource : CachedDatasource<Data, WidgetApi.DataZ> by lazy {
        CachedDatasource(api =  WidgetApi(), name = moduleId)
    }

    val mutableTermsConditions = MutableLiveData<Data?>()
    val localData = MutableLiveData<LocalData?>()

    /**
     * These one-shot events are set only from the terms handler's onUpdate and onFailure.
     */
    val termsConditionsRefreshing = SingleLiveEvent<Boolean>()
    val termsConditionsError = SingleLiveEvent<Error>()
    val termsConditionsRetry = SingleLiveEvent<Boolean>()

    /**
     * Holds the lastUpdate metadata of the latest non-null terms response, which can be null when
     * no metadata came with it.
     */
    val listLastUpdate = MutableLiveData<Timestamp>()

    private val agreementDataSource : CachedDatasource<AgreementData, AgreementAPI.AgreementDataZ> by lazy {
        CachedDatasource(api =  AgreementAPI(), name = moduleId + "Agreement")
    }
    val mutableAgreement = MutableLiveData<AgreementData?>()
    val agreementError = SingleLiveEvent<Error>()

    @OptIn(ExperimentalSerializationApi::class)
    fun getLocalData(key : String): LocalData? {
        // The name moduleId + "_" (for example "tc_" for moduleId "tc") must match setLocalData
        // and removeAllLocalData so all three use the same store.
        val localDatasource = LocalDatasource<LocalData>(moduleId + "_")
        val result = localDatasource.get(key)
        // postValue lets this run off the main thread; observers get the result, null included,
        // later, while the caller gets it at once.
        localData.postValue(result)

        return result
    }

    fun setLocalData(key: String, localData : LocalData) {
        // Assigning value rather than posting means, by LiveData rules, this must be called on the
        // main thread.
        this.localData.value =  localData
        val localDatasource = LocalDatasource<LocalData>(moduleId + "_")
        localDatasource.save(key, localData)

    }

    @OptIn(ExperimentalSerializationApi::class)
    fun getTermsConditions(
        key : String,
        forceUpdate : Boolean,
        getTermsAndCondition: GetTermsAndCondition? = null
    ) {

        val onResponse = object : CachedDatasource.ResponseHandler<Data> {
            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    // Only REFRESHING and RETRYING raise events; other states are ignored.
                    CachedDatasource.State.REFRESHING -> termsConditionsRefreshing.value = true
                    CachedDatasource.State.RETRYING -> termsConditionsRetry.value = true
                    else -> {}
                }
            }

            override fun onResponse(data: Data?,  metadata : LocalDatasource.Metadata? ) {
                // A null response posts nothing and skips the callback.
                data?.let {
                    mutableTermsConditions.postValue(it)
                    listLastUpdate.postValue(metadata?.lastUpdate)
                    getTermsAndCondition?.onResponse(it)
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                // The error is posted to observers, and the original datasource error goes to the
                // callback.
                termsConditionsError.postValue(Error(error.message, error.exception))
                getTermsAndCondition?.onFailure(error)
            }
        }


        termsConditionslocalDataSource.getData(key, WidgetApi.setParams(), forceUpdate, onResponse)
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun saveAgreementValue(
        key : String,
        forceUpdate : Boolean ,
        accepted: Boolean,
        postTermsAndCondition: PostTermsAndCondition,
        updatedDate : String = ""
    ) {

        val onResponse = object : CachedDatasource.ResponseHandler<AgreementData> {
            override fun onUpdate(state: CachedDatasource.State) {

            }

            override fun onResponse(data: AgreementData?,  metadata: LocalDatasource.Metadata?) {
                // The callback gets the data even when it is null, unlike the terms handler.
                postTermsAndCondition.onResponse(data)
                data?.let { mutableAgreement.value = it }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                agreementError.value = Error(error.message, error.exception)
                // On failure the callback gets null, the same as a null response, so it can't tell
                // the two apart; the details go only to agreementError.
                postTermsAndCondition.onResponse(null)
            }
        }

        // accepted and updatedDate, which defaults to "", are packed into the request params.
        agreementDataSource.getData(key, AgreementAPI.setParams(accepted, updatedDate), forceUpdate, onResponse)
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun removeAllLocalData(){
        // Clears the prefixed store only; the localData LiveData keeps its last value.
        val localDatasource = LocalDatasource<LocalData>(moduleId + "_")
        localDatasource.removeAll()
    }

}
