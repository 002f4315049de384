package com.melralor.profile.module.interfaces

import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.ProfileWidgetData

/**
 * Both methods are optional; calling show with no argument passes null profile data.
 */
interface ProfileListTemplate {

    /**
     * Optional
     * We pass the profile data to display on the view
     */
    fun show(profileData: ProfileWidgetData? = null)

    /**
     * Optional
     * We pass the detail data to reload list with this data
     */
    fun detail(data: List<ProfileInfo>?, profileListData: ProfileListData?)
}
