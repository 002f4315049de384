/*
 * Exposes the payments repository to the UI in four request groups: the pending list, the others
 * list, the pay request and the paid request. Each group offers observers for data, errors and
 * refresh and retry flags, plus a call that starts the repository request. Every returned stream
 * is the repository's own object, so the view model keeps no state beyond the repository it wraps.
 * Currency formatting is the only work done here.
 */
package com.melralor.payments.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.core.utils.formatCurrency
import com.melralor.payments.module.data.Currency
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.PayApiData
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.PaymentSummaryData
import com.melralor.payments.module.data.Repository
import java.sql.Timestamp

class FinanceViewModel(
    private val repository: Repository
) : MooViewModel() {

    fun observePendingListData(): LiveData<FinanceData> = repository.observePendingListData()
    /**
     * Returns the repository's SingleLiveEvent field directly rather than through an observe
     * method.
     */
    fun observePendingSingleEventListData(): SingleLiveEvent<FinanceData> = repository.mutableSingleLiveEventPendingList
    fun observePendingListError(): LiveData<Exception> = repository.observePendingListError()
    fun observePendingListRefreshing(): LiveData<Boolean> = repository.observePendingListRefreshing()
    fun observePendingListRetry(): LiveData<Boolean> = repository.observePendingListRetry()
    fun observePendingFetching(): LiveData<Boolean> = repository.observePendingFetching()
    /**
     * Returned as MutableLiveData, so callers can also set the last update time the repository
     * stores.
     */
    fun observePendingLastUpdate(): MutableLiveData<Timestamp> = repository.pendingListLastUpdate
    /**
     * Passes key and forceUpdate unchanged to Repository.getPendingList; results arrive through
     * the observers above, not as a return value.
     */
    fun getPendingPaymentData(key: String, forceUpdate:Boolean){
        repository.getPendingList(key, forceUpdate)
    }

    /**
     * Same shape as the pending group, backed by the repository's others-list streams.
     */
    fun observeOthersListData(): LiveData<FinanceData> = repository.observeOthersListData()
    fun observeOthersSingleEventListData(): SingleLiveEvent<FinanceData> = repository.mutableSingleLiveEventOthersList
    fun observeOthersListError(): LiveData<Exception> = repository.observeOthersListError()
    fun observeOthersListRefreshing(): LiveData<Boolean> = repository.observeOthersListRefreshing()
    fun observeOthersListRetry(): LiveData<Boolean> = repository.observeOthersListRetry()
    fun observeOthersFetching(): LiveData<Boolean> = repository.observeOthersFetching()
    fun observeOthersLastUpdate(): MutableLiveData<Timestamp> = repository.othersListLastUpdate
    fun getOthersPaymentData(key: String, forceUpdate:Boolean){
        repository.getOthersList(key, forceUpdate)
    }

    fun observePayData():LiveData<PayApiData> = repository.observePayData()
    fun observePayRefreshing(): LiveData<Boolean> = repository.observePayRefreshing()
    fun observePayRetry(): LiveData<Boolean> = repository.observePayRetry()
    fun observePayError(): LiveData<Exception> = repository.observePayError()
    /**
     * Passes every argument in the same order to Repository.doPay; the outcome is read through
     * observePayData and observePayError.
     */
    fun doPay(key: String, paymentType:String,positiveBalanceUsed: Double,paymentSummaryData: PaymentSummaryData,
              paymentItems:List<PaymentItems>,totalAmount:Double,
              finaAmount:Double ,forceUpdate:Boolean){
        repository.doPay(key,paymentType,positiveBalanceUsed,paymentSummaryData,paymentItems,totalAmount,
            finaAmount,forceUpdate)
    }

    fun observePaidData():LiveData<PaidApiData> = repository.observePaidData()
    fun observePaidRefreshing(): LiveData<Boolean> = repository.observePaidRefreshing()
    fun observePaidRetry(): LiveData<Boolean> = repository.observePaidRetry()
    fun observePaidError(): LiveData<Exception> = repository.observePaidError()

    /**
     * Forwards to Repository.callPaidApi; brankBridgeId uses the field name found in the pay
     * reply, and results come back through the paid observers.
     */
    fun callPaidApi(key:String, brankBridgeId: String,positiveBalanceUsed: Double,
                    paymentSummaryData: PaymentSummaryData,totalAmount:Double,finaAmount:Double,
                    paymentFlowComplete:Boolean,forceUpdate: Boolean){
        repository.callPaidApi(key,brankBridgeId, positiveBalanceUsed,paymentSummaryData,totalAmount,finaAmount,
            paymentFlowComplete,forceUpdate)
    }

    /**
     * Draws separators, symbol, locale and symbolLeft from the currency; a null separators field
     * makes the !! throw NullPointerException before any formatting.
     */
    fun getFormattedCurrency(amtValue: Double, currency: Currency): String {
        return formatCurrency(amtValue,currency.separators!!.thousands,currency.separators!!.decimal,
            currency.symbol,currency.locale,currency.symbolLeft)
    }


}
