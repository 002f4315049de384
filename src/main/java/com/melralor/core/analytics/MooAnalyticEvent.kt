/*
 * Names of analytics events as shared strings. They are plain vals rather than const, so they are
 * read through the companion. The constructor is protected, so the class is not meant to be
 * instantiated from outside.
 */
package com.melralor.core.analytics

class MooAnalyticEvent protected constructor() {
    companion object {
        val SCREEN_VIEW = "screen_view"
        val VIEW_ITEM = "view_item"
        val ACCESS_MODULE = "access_module"
        val VIEW_INTERACTION = "view_interaction"
        val VIEW_EXTERNAL_ITEM = "view_external_item"
        val SEARCH_LIST = "search_list"
        val FILTER_LIST = "filter_list"
        val ZUBRON_REQUEST = "zubron_request"
        val DEVICE_INFO = "device_info"
    }
}
