/*
 * Fetches a widget's API configuration through a persisted cached datasource and reports the
 * result back through WidgetRepositoryCommunication callbacks. On success, the configuration is
 * copied into the caller's WidgetData, which is then passed on. Retries and failures go out
 * through their own callbacks.
 */
package com.melralor.launcherv2.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.launcherv2.module.WidgetRepositoryCommunication
import com.melralor.launcherv2.module.data.widgetDataApi.WidgetApi

class LauncherRepository (
    private val moduleId: String
) {

    /**
     * The cache name is moduleId followed directly by widgetID, so each widget of a module gets
     * its own cache entry. With the default empty widgetID, the name is just moduleId.
     */
    fun loadWidgetApiData(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetID: String = "",
        forceUpdate: Boolean
    ) {

        val responseHandler = object : CachedDatasource.ResponseHandler<WidgetApiData> {

            override fun onResponse(data: WidgetApiData?, metadata: LocalDatasource.Metadata?) {
                // If either the response or widgetData is null, the result is dropped and the
                // widget gets no callback.
                if(data != null && widgetData != null){
                    // This changes the caller's WidgetData in place, and that same instance is
                    // then handed to the widget.
                    widgetData.configuration = data.configuration
                    widgetRepositoryCommunication.passApiWidgetDataToWidget(widgetData)
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    // Only RETRYING is forwarded; every other state is ignored.
                    CachedDatasource.State.RETRYING -> {
                        widgetRepositoryCommunication.passWidgetRetry()
                    }
                    else -> {}
                }
            }

            // The datasource error is wrapped in this module's Error, keeping only its message.
            override fun onFailure(error: CachedDatasource.Error) {
                widgetRepositoryCommunication.passWidgetFailure(Error(
                    message = error.message
                ))
            }

        }

        // The first constructor parameter keeps its default value.
        CachedDatasource(api = WidgetApi(), name = "$moduleId$widgetID", persist = true).getData(
            widgetID, WidgetApi.setParam(widgetID), forceUpdate, responseHandler
        )
    }
}
