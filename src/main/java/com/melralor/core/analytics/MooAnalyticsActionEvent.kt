/*
 * Holds an action name together with its string parameters, and is open to subclassing.
 */
package com.melralor.core.analytics

open class MooAnalyticsActionEvent(val action: String, val params: Map<String, String>) {
}
