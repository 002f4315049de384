/*
 * Wraps four CachedDatasource instances (pending list, others list, pay, paid) and republishes
 * their callbacks as LiveData for observers. Each request method builds an anonymous
 * ResponseHandler and then passes its key, API-specific params and forceUpdate to that source's
 * getData. The handler routes non-null responses into data fields, failures into an exception
 * event and loading states into boolean events. Callers read these through the observe* functions,
 * which expose the same objects as read-only LiveData. The handlers assign LiveData.value
 * directly, so the datasource must invoke them on the main thread.
 */
package com.melralor.payments.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.payments.module.data.others.OthersListApi
import com.melralor.payments.module.data.paid.PaidApi
import com.melralor.payments.module.data.pay.PayApi
import com.melralor.payments.module.data.pendingList.PendingListApi

import java.sql.Timestamp

class Repository(private val moduleId: String) {

    /**
     * Built lazily on the first getPendingList call; it shares the name moduleId with the
     * others-list source, while the pay and paid sources add a suffix.
     */
    private val localDataSource by lazy {
        CachedDatasource(repository = null, api = PendingListApi(), name = moduleId)
    }
    /**
     * This and the other boolean state events are only ever set to true in this class; nothing
     * here sets them back to false.
     */
    val pendingListRefreshing = SingleLiveEvent<Boolean>()
    val pendingListError = SingleLiveEvent<Exception>()
    val pendingListRetry = SingleLiveEvent<Boolean>()
    val pendingFetching = SingleLiveEvent<Boolean>()
    /**
     * Receives the same FinanceData object as mutablePendingList on every non-null response.
     */
    val mutableSingleLiveEventPendingList = SingleLiveEvent<FinanceData>()
    val mutablePendingList = MutableLiveData<FinanceData>()
    /**
     * Becomes null when a response arrives without metadata, so observers must handle a missing
     * timestamp.
     */
    val pendingListLastUpdate = MutableLiveData<Timestamp>()

    private val localOthersDataSource by lazy {
        CachedDatasource(repository = null, api = OthersListApi(), name = moduleId)
    }

    val othersListRefreshing = SingleLiveEvent<Boolean>()
    val othersListError = SingleLiveEvent<Exception>()
    val othersListRetry = SingleLiveEvent<Boolean>()
    val othersFetching = SingleLiveEvent<Boolean>()
    val mutableOthersList = MutableLiveData<FinanceData>()
    val mutableSingleLiveEventOthersList = SingleLiveEvent<FinanceData>()
    val othersListLastUpdate = MutableLiveData<Timestamp>()

    /**
     * The name moduleId + "Pay" keeps this source apart from the list sources, which use moduleId
     * alone.
     */
    private val localDataSourcePayApi by lazy {
        CachedDatasource(api = PayApi(), name = moduleId + "Pay")
    }
    val mutablePayData = SingleLiveEvent<PayApiData>()
    val payRefreshing = SingleLiveEvent<Boolean>()
    val payError = SingleLiveEvent<Exception>()
    val payRetry = SingleLiveEvent<Boolean>()

    /**
     * This is the only source built with persist = false; the others use the CachedDatasource
     * default.
     */
    private val localDataSourcePaidApi by lazy {
        CachedDatasource(
            api = PaidApi(),
            name = moduleId + "Paid",
            persist = false
        )
    }
    val mutablePaidData = SingleLiveEvent<PaidApiData>()
    val paidRefreshing = SingleLiveEvent<Boolean>()
    val paidError = SingleLiveEvent<Exception>()
    val paidRetry = SingleLiveEvent<Boolean>()

    /*
      API call for pending list *** Initiated ***
    */

    fun observePendingListData(): LiveData<FinanceData> = mutablePendingList
    fun observePendingListError(): LiveData<Exception> = pendingListError
    fun observePendingListRefreshing(): LiveData<Boolean> = pendingListRefreshing
    fun observePendingListRetry(): LiveData<Boolean> = pendingListRetry
    fun observePendingFetching(): LiveData<Boolean> = pendingFetching

    /**
     * Starts a pending-list load; results arrive through the handler's callbacks and are published
     * on this class's LiveData fields rather than returned.
     */
    fun getPendingList(key: String, forceUpdate: Boolean) {
        val responseHandler =
            object : CachedDatasource.ResponseHandler<FinanceData> {

                // Only the exception is kept; any other detail in the Error is dropped.
                override fun onFailure(error: CachedDatasource.Error) {
                    pendingListError.value = error.exception
                }

                override fun onResponse(data: FinanceData?, metadata: LocalDatasource.Metadata?) {
                    // A null payload leaves data, event and timestamp unchanged, so observers keep
                    // the previous list.
                    if (data != null) {
                        mutablePendingList.value = data
                        mutableSingleLiveEventPendingList.value = data
                        pendingListLastUpdate.value = if (metadata == null) {
                            null
                        } else {
                            metadata.lastUpdate
                        }
                    }
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // Any state other than these three is ignored, so no event fires for it.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> pendingListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> pendingListRetry.value = true
                        CachedDatasource.State.FETCHING -> pendingFetching.value = true
                        else -> Unit
                    }
                }

            }

        // Uses the fixed params from PendingListApi.setListParams, so only key and forceUpdate
        // vary between calls.
        localDataSource.getData(
            key = key,
            params = PendingListApi.setListParams(),
            forceUpdate,
            responseHandler
        )
    }

    /*
      API call for others list *** Initiated ***
    */

    fun observeOthersListData(): LiveData<FinanceData> = mutableOthersList
    fun observeOthersListError(): LiveData<Exception> = othersListError
    fun observeOthersListRefreshing(): LiveData<Boolean> = othersListRefreshing
    fun observeOthersListRetry(): LiveData<Boolean> = othersListRetry
    fun observeOthersFetching(): LiveData<Boolean> = othersFetching

    /**
     * Works like getPendingList but writes to the others-list fields and uses OthersListApi
     * params.
     */
    fun getOthersList(key: String, forceUpdate: Boolean) {
        val responseHandler =
            object : CachedDatasource.ResponseHandler<FinanceData> {

                override fun onFailure(error: CachedDatasource.Error) {
                    othersListError.value = error.exception
                }

                override fun onResponse(data: FinanceData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        mutableOthersList.value = data
                        mutableSingleLiveEventOthersList.value = data
                        // Same null handling as the pending list: a missing metadata object stores
                        // null.
                        othersListLastUpdate.value = metadata?.lastUpdate
                    }
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> othersListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> othersListRetry.value = true
                        CachedDatasource.State.FETCHING -> othersFetching.value = true
                        else -> Unit
                    }
                }

            }

        // Uses the lazily built others source, which shares the name moduleId with the pending
        // source.
        localOthersDataSource.getData(
            key = key,
            params = OthersListApi.setListParams(),
            forceUpdate,
            responseHandler
        )
    }

    /*
     Pay API call and its states
     */

    fun observePayData(): LiveData<PayApiData> = mutablePayData
    fun observePayRefreshing(): LiveData<Boolean> = payRefreshing
    fun observePayRetry(): LiveData<Boolean> = payRetry
    fun observePayError(): LiveData<Exception> = payError

    /**
     * Sends a payment through the Pay source; unlike the list loads, it has no fetching event and
     * the metadata of a response is not stored.
     */
    fun doPay(
        key: String,
        paymentType: String,
        positiveBalanceUsed: Double,
        paymentSummaryData: PaymentSummaryData,
        paymentItems: List<PaymentItems>,
        totalAmount: Double,
        finaAmount: Double,
        forceUpdate: Boolean
    ) {

        val responseHandler =
            object : CachedDatasource.ResponseHandler<PayApiData> {
                override fun onResponse(data: PayApiData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        // The result goes only to a SingleLiveEvent; there is no MutableLiveData
                        // holding the latest pay result.
                        mutablePayData.value = data
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    payError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // FETCHING falls into the else branch, so pay observers see only refreshing
                    // and retry signals.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> payRefreshing.value = true
                        CachedDatasource.State.RETRYING -> payRetry.value = true
                        else -> Unit
                    }
                }
            }

        // All six payment values go into one params object built by PayApi.setPayParam, and the
        // key passed here is handed to getData along with it.
        localDataSourcePayApi.getData(
            key,
            PayApi.setPayParam(
                paymentType,
                positiveBalanceUsed,
                paymentSummaryData,
                paymentItems,
                totalAmount,
                finaAmount
            ),
            forceUpdate,
            responseHandler
        )
    }

    /*
     Perform paid API call and its states
     */

    fun observePaidData(): LiveData<PaidApiData> = mutablePaidData
    fun observePaidRefreshing(): LiveData<Boolean> = paidRefreshing
    fun observePaidRetry(): LiveData<Boolean> = paidRetry
    fun observePaidError(): LiveData<Exception> = paidError

    /**
     * Reports the paid state through the non-persisted Paid source, passing paymentFlowComplete
     * along with the amounts.
     */
    fun callPaidApi(
        key: String,
        brankBridgeId: String,
        positiveBalanceUsed: Double,
        paymentSummaryData: PaymentSummaryData,
        totalAmount: Double,
        finaAmount: Double,
        paymentFlowComplete: Boolean,
        forceUpdate: Boolean
    ) {

        val responseHandler =
            object : CachedDatasource.ResponseHandler<PaidApiData> {
                override fun onResponse(data: PaidApiData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        // As with doPay, a null payload publishes nothing, and the metadata is
                        // ignored.
                        mutablePaidData.value = data
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    paidError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // As in doPay, a FETCHING state produces no event.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> paidRefreshing.value = true
                        CachedDatasource.State.RETRYING -> paidRetry.value = true
                        else -> Unit
                    }
                }
            }

        // forceUpdate and the handler go to the source unchanged; this method adds no cache rules
        // of its own.
        localDataSourcePaidApi.getData(
            key,
            PaidApi.setPaidParam(
                brankBridgeId,
                positiveBalanceUsed,
                paymentSummaryData,
                totalAmount,
                finaAmount,
                paymentFlowComplete
            ),
            forceUpdate,
            responseHandler
        )
    }

}
