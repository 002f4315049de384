package com.melralor.profile.module.interfaces

import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData

/**
 * Category data is non-null here; only profileListData may be null.
 */
interface ProfileEditTemplate {

    /**
     * Mandatory
     * We pass the profile data to display on the view
     */
    fun show(data: List<ProfileInfo>, profileListData: ProfileListData?)
}
