/*
 * ProfileModuleController implements these two entry points: showing a portrait credential for
 * widget data, and opening the edit template for a profile list.
 */
package com.melralor.profile.module

import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.ProfileWidgetData

interface ProfileWidgetContract {
    fun showCredentialPortrait(profileData: ProfileWidgetData)
    fun detail(profileData: List<ProfileInfo>, profileListData: ProfileListData)
}
