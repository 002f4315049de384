/*
 * Result of Settings.checkStatus, one singleton object per outcome the caller handles.
 */
package com.melralor.core.settings

sealed class Status {
    object Normal : Status()
    object Error : Status()
    object NewConfig : Status()
}
