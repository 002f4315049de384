/*
 * Connects the profile menu widget to the profile module. getWidget builds a ProfileMenuWidget and
 * passes this controller in as both its contract and its widget controller. The two other methods
 * forward the widget's data fetches and portrait requests to moduleController, after casting it to
 * the module type each one needs.
 */
package com.melralor.profile.widget.profileMenuWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.profile.module.ProfileModuleController
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.widget.ProfileWidgetContract
import com.melralor.profile.widget.WidgetRepositoryCommunication
import com.melralor.profile.widget.profileMenuWidget.ui.ProfileMenuWidget

class ProfileWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration),
    ProfileWidgetContract {
    /**
     * The widget passes itself as widgetRepositoryCommunication, so the repository's results go
     * back to its passDataToWidget or passWidgetFailure.
     */
    override fun getAfterLogin(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        key: String,
        forceUpdate: Boolean
    ) {
        (moduleController as ProfileModuleController).repository.getProfileAfterLogin(
            key,
            widgetRepositoryCommunication,
            forceUpdate
        )
    }

    override fun getWidget(): MooWidget {
        return ProfileMenuWidget(this, this)
    }

    /**
     * This cast uses the module package's ProfileWidgetContract, not the widget-package interface
     * this class implements, so moduleController must implement both module types.
     */
    override fun showCredentialPortrait(profileData: ProfileWidgetData) {
        (moduleController as com.melralor.profile.module.ProfileWidgetContract).showCredentialPortrait(profileData)
    }
}
