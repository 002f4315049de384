package com.melralor.profile.module.interfaces

import com.melralor.profile.module.data.ProfileWidgetData

/**
 * Portrait variant with no manual flag or position; both arguments may be null.
 */
interface CredentialPortraitTemplate {


    /**
     * Mandatory
     * We pass the profile data to display on the view
     */
    fun show(profileData: ProfileWidgetData?, isQr: Boolean?)
}
