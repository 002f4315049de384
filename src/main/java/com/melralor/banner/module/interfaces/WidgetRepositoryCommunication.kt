package com.melralor.banner.module.interfaces

import com.melralor.banner.module.data.BannerListData

/**
 * Interface used to communication between the Module's Controller and Repository
 */
interface WidgetRepositoryCommunication {

    /**
     * The repository reports a loaded list, a failure, or a retry request through these.
     */
    fun passDataToWidget(listData: BannerListData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()

}
