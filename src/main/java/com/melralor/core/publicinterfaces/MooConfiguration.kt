/*
 * Read-only properties a configuration exposes; of these, only analytics may be null.
 */
package com.melralor.core.publicinterfaces

import com.melralor.core.analytics.Analytics

/**
 * The configuration files
 */
interface MooConfiguration {
    val id: String
    val name: String
    val mooToken: String
    val configuration: String
    val analytics: Analytics?
}
