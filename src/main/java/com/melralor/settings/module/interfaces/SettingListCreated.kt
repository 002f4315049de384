/*
 * One no-argument callback, created(), notifying a listener without data.
 */
package com.melralor.settings.module.interfaces

interface SettingListCreated {
    fun created()
}
