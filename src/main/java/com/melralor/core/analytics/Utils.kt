package com.melralor.core.analytics

import com.melralor.core.utils.merge as mergeMaps

fun mergeAnalytics(vararg analytics: Analytics?): Analytics? {
    // Merges the param maps of all given analytics into a new analytics object;
    // the id of the last non-null analytics is kept.
    if(analytics.all { it == null } ) {
        // Also returns null when no arguments are given, because all() is true for an empty array.
        return null
    }

    var mergedParams: Map<String, String?> = mutableMapOf()
    var id: String? = null

    analytics.forEach {
        if(it != null) {
            // The last non-null analytics sets the id, even when its id is null.
            id = it.id
            it.defaultParams?.let { defaultParams ->
                mergedParams = mergedParams.mergeMaps(defaultParams)
            }
        }
    }

    return Analytics(id, mergedParams)
}

fun Analytics.merge(vararg analytics: Analytics?): Analytics {
    // The non-null receiver guarantees that mergeAnalytics never returns null here.
    return mergeAnalytics(this, *analytics)!!
}
