/*
 * Callback fired when the user chooses to edit a profile entry.
 */
package com.melralor.profile.template

import com.melralor.profile.module.data.ProfileInfo

interface OnProfileClick {
    fun onProfileEditClick(data: ProfileInfo)
}
