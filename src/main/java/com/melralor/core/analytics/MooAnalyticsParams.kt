/*
 * Holds the string keys for analytics event parameters as companion values. The protected
 * constructor keeps other code from creating instances. MooAnalytics reads SCREEN_NAME to update
 * the exception report context. These are plain vals rather than const, so they are read through
 * the companion at runtime.
 */
package com.melralor.core.analytics

class MooAnalyticsParams protected constructor() {

    companion object {
        val MODULE_ID = "module_id"
        val TEMPLATE_ID = "template_id"
        /**
         * sendEvent reads this key from SCREEN_VIEW events and copies its value into the exception
         * report.
         */
        val SCREEN_NAME = "screen_name"
        val SCREEN_CLASS = "screen_class"
        val ITEM_ID = "item_id"
        val ITEM_NAME = "item_name"
        val PUBLISHED_DATE = "published_date"
        val APPROVAL_DATE = "approval_date"
        val SOURCE = "source"
        val SERVICE_NAME = "service_name"
        val COMPONENT_ID = "component_id"
        val TYPE = "type"
        val URI = "uri"
        val URL = "url"
        val KEYWORDS = "keywords"
        val START_DATE = "start_date"
        val END_DATE = "end_date"
        val CATEGORY = "category"
        val RESPONSE_TIME = "response_time"
        val STATUS = "status"
        val ENDPOINT = "endpoint"
        val VERSION = "version"
        val REQUEST_ID = "request_id"
        /**
         * This key and the next three use a capital letter after the underscore, and they must be
         * matched exactly as written.
         */
        val SUBJECT_ID = "subject_Id"
        val TERM_ID = "term_Id"
        val PROGRAM_ID = "program_Id"
        val ITEM_CATEGORY = "item_Category"
        val SEARCH_TERM = "search_term"
        val DISPLAY_SCALE = "display_scale"
        val USER_ID =  "user_id"
        val MODULE_NAME = "module_name"
    }

}
