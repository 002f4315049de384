/*
 * String keys for analytics event parameters, kept together as compile-time constants.
 */
package com.melralor.core.analytics

class AnalyticEventParam {
    companion object {
        const val ROLE_ID = "role_id"
        const val PLATFORM = "platform"
        const val ITEM_ID = "item_id"
        const val ITEM_CATEGORY = "item_category"
    }
}
