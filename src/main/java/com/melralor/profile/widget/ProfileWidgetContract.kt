package com.melralor.profile.widget

import com.melralor.profile.module.data.ProfileWidgetData

/**
 * What the avatar widget asks of its controller: the profile data (delivered through the given
 * communication) and opening the ID card.
 */
interface ProfileWidgetContract {
    fun getAfterLogin(widgetRepositoryCommunication: WidgetRepositoryCommunication, key: String, forceUpdate: Boolean)
    fun showCredentialPortrait(profileData: ProfileWidgetData)
}
