/*
 * Creates one portrait credential dialog fragment per controller and gives it a bundle holding the
 * template id. Each show call adds profile data and an optional QR flag to that bundle, links the
 * fragment back to this controller and pushes it through the navigator. The fragment calls the two
 * navigation methods, which pass its data on to the profile module controller.
 */
package com.melralor.profile.dialog.credentialPortrait

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.profile.dialog.credentialPortrait.ui.CredentialPortraitDialogFragment
import com.melralor.profile.module.ProfileModuleController
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.interfaces.CredentialPortraitTemplate

class CredentialPortraitTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), CredentialPortraitTemplate {
    /**
     * The same fragment instance is reused by every show call, so values written by an earlier
     * call stay in its bundle unless they are overwritten.
     */
    override var view: MooFragment = CredentialPortraitDialogFragment()
        protected set

    init {
        // The bundle is created here because show writes through view.arguments?, which would
        // store nothing without it.
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(profileData: ProfileWidgetData?, isQr: Boolean?) {
        view.arguments?.putSerializable("profileData", profileData)
        // A null isQr leaves the key as it was, so the fragment sees an earlier call's value or
        // its own default of false.
        isQr?.let {
            view.arguments?.putBoolean("isQr", it)
        }
        // This is set before the push because the fragment casts templateController back to this
        // class when it navigates.
        view.templateController = this
        Navigator.pushAndPop(view)
    }

    /**
     * The position is passed on unchanged: null or -1 when no card was fully visible.
     */
    fun goToCredentialLandscape(
        data: ProfileWidgetData,
        isManual: Boolean?,
        position: Int? = null,
    ) {
        (moduleController as ProfileModuleController).goToIdCardLandscape(
            profileData = data,
            isManual = isManual,
            position = position
        )
    }

    fun goToMyProfile(
        data: ProfileWidgetData
    ) {
        (moduleController as ProfileModuleController).goToMyProfile(data)
    }
}
