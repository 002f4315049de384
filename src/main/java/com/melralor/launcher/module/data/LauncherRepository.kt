/*
 * Fetches a widget's configuration and types through a cached WidgetApi datasource and sends the
 * results back through WidgetRepositoryCommunication callbacks. Each call builds a new
 * CachedDatasource whose store name is moduleId plus widgetID. Entries are keyed by widgetID plus
 * mooSubjectToken, so the same widget fetched with different tokens gets separate cache entries.
 * Results come back through the response handler rather than as a return value.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.data.widgetDataApi.WidgetApi

/*
 * LauncherRepository is the data provider class for Launcher, it provides an api to input a widget and get its data back
 */
class LauncherRepository constructor(private val moduleId: String) {

    //Pull the relevant data for the input widget
    fun loadWidgetApiData(widgetRepositoryCommunication: WidgetRepositoryCommunication,
                          widgetData: WidgetData?, widgetID: String = "",
                          forceUpdate: Boolean, mooSubjectToken: String = "") {
         //CachedDatasource.getData is handlingCache
        CachedDatasource(api = WidgetApi(), name = moduleId + widgetID, persist = true).getData(
            widgetID + mooSubjectToken,
            WidgetApi.setParam(widgetID, mooSubjectToken), forceUpdate,
            object : CachedDatasource.ResponseHandler<WidgetApiData> {
                override fun onResponse(data: WidgetApiData?, metadata: LocalDatasource.Metadata?) {
                    // Both values must be non-null; if either is null the response is dropped and
                    // the caller gets no callback.
                    if (data != null && widgetData != null) {
                        widgetData.configuration = data.configuration
                        widgetData.types = data.types
                        widgetRepositoryCommunication.passApiWidgetDataToWidget(
                            widgetData
                        )
                    }
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        // Only the retrying state is forwarded; every other state is ignored.
                        CachedDatasource.State.RETRYING -> widgetRepositoryCommunication.passWidgetRetry()
                        else -> {}
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    widgetRepositoryCommunication.passWidgetFailure(error.exception)
                }
            })
    }
}
