/*
 * Sends profile requests to template controllers, first opening ProfileActivity when another
 * module's activity is on screen. Each entry point looks up a template controller by a Templates
 * name. It then compares Navigator.currentActivity's module id with this module's id: if they
 * differ, it navigates and runs the show inside the listener's onCreated, otherwise it shows at
 * once. The isQr flag is read from the configuration's custom map. getMooWidget serves host widget
 * requests.
 */
package com.melralor.profile.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.data.Repository
import com.melralor.profile.module.interfaces.CredentialLandscapeTemplate
import com.melralor.profile.module.interfaces.CredentialPortraitTemplate
import com.melralor.profile.module.interfaces.ProfileEditTemplate
import com.melralor.profile.module.interfaces.ProfileListTemplate
import com.melralor.profile.module.ui.ProfileActivity

class ProfileModuleController(
    configuration: ModuleConfiguration
) : MooModuleController(configuration), ProfileWidgetContract {

    /**
     * Built on first access only, keyed by this module's id.
     */
    val repository by lazy {
        Repository(moduleId = moduleId)
    }

    /**
     * Opens the detail template with the widget data through the shared show and navigate path.
     */
    fun goToMyProfile(data: ProfileWidgetData) {
        show(templateId = Templates.detail.name, data = data)
    }

    /**
     * isManual is passed on as given, and position defaults to null, so callers that omit it pass
     * null to the template.
     */
    fun goToIdCardLandscape(profileData: ProfileWidgetData, isManual: Boolean?, position: Int? = null) {
        // This is null when custom is null or has no "isQr" key; a non-Boolean value there makes
        // the cast throw.
        val isQr = configuration.custom?.get("isQr") as Boolean?
        val controller = getInstanceTemplateController(Templates.idCardLandscape.name)

        // When the current activity belongs to another module, the show is deferred to onCreated
        // of the newly launched activity. The listener captures the controller fetched above.
        if (Navigator.currentActivity.moduleId != this.configuration.id) {
            Navigator.navigateWithActivity(
                getActivity(),
                this.configuration.id,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (controller as CredentialLandscapeTemplate).show(
                            profileData = profileData,
                            isQr = isQr,
                            isManual = isManual,
                            position = position
                        )
                    }
                })
        } else
            (controller as CredentialLandscapeTemplate).show(
                profileData = profileData,
                isQr = isQr,
                isManual = isManual,
                position = position
            )
    }

    /**
     * Defaults of null and an empty list let each caller pass only the arguments its template
     * reads.
     */
    private fun show(
        templateId: String,
        data: ProfileWidgetData? = null,
        profileData: List<ProfileInfo> = arrayListOf(),
        profileListData: ProfileListData? = null
    ) {
        val templateController = getInstanceTemplateController(templateId)

        // Uses the same module-id check as the credential methods, then runs goToTemplates either
        // after the activity is created or right away.
        if (Navigator.currentActivity.moduleId != this.configuration.id) {
            Navigator.navigateWithActivity(
                getActivity(),
                this.configuration.id,
                object : MooActivityListener() {
                    override fun onCreated() {
                        goToTemplates(templateController, templateId, data, profileData, profileListData)
                    }
                })
        } else
            goToTemplates(templateController, templateId, data, profileData, profileListData)
    }

    private fun goToTemplates(
        template: MooTemplateController?,
        templateId: String,
        data: ProfileWidgetData? = null,
        profileData: List<ProfileInfo> = arrayListOf(),
        profileListData: ProfileListData? = null
    ) {
        // Picks the template by id: detail receives the widget data, and edit receives the list
        // and its list data. Any other id does nothing. Each cast throws if the controller behind
        // that id does not implement the expected interface.
        when (templateId) {
            Templates.detail.name -> {
                (template as ProfileListTemplate).show(data)
            }
            Templates.edit.name -> {
                (template as ProfileEditTemplate).show(profileData, profileListData)
            }
            else -> {

            }
        }
    }

    /**
     * Only the "widget" event builds a widget, from the controller registered under
     * Templates.widget. Every other event returns null.
     */
    override fun getMooWidget(event: String, data: MooContext?): MooWidget? {
        when (event) {
            ProfileConst.widget.name -> return getInstanceWidgetController(
                Templates.widget.name,
                data
            ).getWidget()
            else -> return null
        }
    }

    /**
     * Follows the same navigate-or-show path as the landscape credential but forwards only the
     * profile data and isQr.
     */
    override fun showCredentialPortrait(profileData: ProfileWidgetData) {
        val isQr = configuration.custom?.get("isQr") as Boolean?
        val controller = getInstanceTemplateController(Templates.idCardPortrait.name)
        if (Navigator.currentActivity.moduleId != this.configuration.id) {
            Navigator.navigateWithActivity(
                getActivity(),
                this.configuration.id,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (controller as CredentialPortraitTemplate).show(
                            profileData = profileData,
                            isQr = isQr
                        )
                    }
                })

        } else
            (controller as CredentialPortraitTemplate).show(
                profileData = profileData,
                isQr = isQr
            )
    }

    /**
     * Routes to the edit template, not detail, passing both arguments through to
     * ProfileEditTemplate.
     */
    override fun detail(profileData: List<ProfileInfo>, profileListData: ProfileListData) {
        show(templateId = Templates.edit.name, profileData = profileData, profileListData = profileListData)
    }

    /**
     * This is an unchecked cast that widens ProfileActivity's class to the Class<MooActivity> type
     * the base controller expects.
     */
    override fun getActivity(): Class<MooActivity> = ProfileActivity::class.java as Class<MooActivity>
}
