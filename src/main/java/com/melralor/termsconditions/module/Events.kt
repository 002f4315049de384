/*
 * Names the two event keys that load routes to the settings detail screen.
 */
package com.melralor.termsconditions.module

enum class Events {
    detailFromSettings,
    settingsTermsCondition
}
