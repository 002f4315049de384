package com.melralor.banner.module.interfaces

import com.melralor.banner.module.data.Banner

/**
 * Implemented by the banner's template controllers.
 */
interface BannerTemplate {
    fun show(data: Banner)
}
