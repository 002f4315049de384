/*
 * The app states the status endpoint can report, decoded by exact name.
 */
package com.melralor.core.settings.contracts.status

import kotlinx.serialization.Serializable

@Serializable
enum class State {
    APPUPDATE, FORCEAPPUPDATE, MAINTENANCE, NEWCONFIG, NORMAL
}
