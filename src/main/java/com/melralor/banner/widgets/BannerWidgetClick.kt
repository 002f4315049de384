package com.melralor.banner.widgets

import com.melralor.banner.module.data.Banner

/**
 * @usage Interface implemented by the Module's Main Module UI
 */
interface BannerWidgetClick {
    /**
     * One call for a single tapped banner, one for opening the whole list.
     */
    fun bannerDetailViaWidgetClick(data : Banner)
    fun goToBannerListViaWidgetClick()
}
