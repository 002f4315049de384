package com.melralor.profile.module.interfaces

import com.melralor.profile.module.data.ProfileWidgetData

/**
 * All arguments may be null; position is null when the caller omits it.
 */
interface CredentialLandscapeTemplate {


    /**
     * Mandatory
     * We pass the profile data to display on the view
     */
    fun show(profileData: ProfileWidgetData?, isQr: Boolean?, isManual: Boolean?, position: Int? = null)
}
