package com.melralor.banner.module.interfaces

import com.melralor.banner.widgets.BannerWidgetClick

/**
 * Implemented by the banner module controller: what a banner tap leads to.
 */
interface BannerModule : BannerWidgetClick
