/*
 * Holds the runtime permissions as one flat array, ordered by Android permission group from
 * calendar to storage, so each index stands for one permission.
 */
package com.melralor.core.helpers

import android.Manifest

/**
 * The runtime permissions by group. Callers index PERMISSIONS directly (5 camera, 9 fine
 * location, 25 write storage); PermissionCheck ids are these indices plus one.
 */
class PermissionConstants {
    /**
     * The order is the contract: removing or inserting an entry shifts every later index. Removing
     * READ_CALENDAR would move CAMERA from 5 to 4, and callers still reading 5 would get
     * READ_CONTACTS. Being an instance property, each PermissionConstants object builds its own
     * array.
     */
    val PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_PHONE_NUMBERS,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.ADD_VOICEMAIL,
        Manifest.permission.USE_SIP,
        Manifest.permission.BODY_SENSORS,
        Manifest.permission.SEND_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_WAP_PUSH,
        Manifest.permission.RECEIVE_MMS,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
