/*
 * Loads the banner list for one module and passes the outcome to a WidgetRepositoryCommunication
 * callback. A call to loadMyServiceWidget builds a one-off response handler. It then asks the
 * shared cached datasource for data under the given key, using an empty parameter map. The handler
 * forwards data, failures and retry notices to the contract.
 */
package com.melralor.banner.module.data

import com.melralor.banner.module.data.widget.WidgetApi
import com.melralor.banner.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource

class Repository(
    val moduleId: String
) {

    /**
     * Built on first access, then reused by every later load made through this Repository.
     */
    val widgetListDataSource: CachedDatasource<BannerListData, BannerListData> by lazy {
        CachedDatasource(null, WidgetApi(), moduleId)
    }

    fun loadMyServiceWidget(key : String, contract: WidgetRepositoryCommunication, forceUpdate: Boolean) {
        val response = object : CachedDatasource.ResponseHandler<BannerListData> {

            override fun onFailure(error: CachedDatasource.Error) {
                contract.passWidgetFailure(error.exception)
            }

            override fun onResponse(data: BannerListData?, metadata: LocalDatasource.Metadata?) {
                // Null data is dropped, so the contract hears nothing for that response.
                data?.let {
                    contract.passDataToWidget(data)
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Only RETRYING reaches the contract; every other state is ignored.
                when (state) {
                    CachedDatasource.State.RETRYING -> contract.passWidgetRetry()
                    else -> {}
                }
            }
        }

        widgetListDataSource.getData(
            key,
            WidgetApi.setWidgetParams(),
            forceUpdate,
            response
        )
    }
}
