/*
 * Builds one landscape credential dialog fragment when the controller is constructed and tags its
 * arguments with the template id. show() then writes the profile data, any non-null flags, the
 * start position and the "isRotation" setting into that same argument bundle. It links the
 * fragment back to this controller and hands it to Navigator.push.
 */
package com.melralor.profile.dialog.credentialLandscape

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.profile.dialog.credentialLandscape.ui.CredentialLandscapeDialogFragment
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.interfaces.CredentialLandscapeTemplate

class CredentialLandscapeTemplateController(private val configuration: TemplateConfiguration): MooTemplateController(configuration), CredentialLandscapeTemplate {

  override var view: MooFragment
    protected set

  init {
    // The fragment and its Bundle are created once per controller and reused by every show() call,
    // so a flag or position left null in a later call keeps the value from an earlier call.
    view = CredentialLandscapeDialogFragment()
    val bundle = Bundle()
    bundle.putString("templateId", configuration.id)
    view.arguments = bundle
  }

  override fun show(profileData: ProfileWidgetData?, isQr: Boolean?, isManual: Boolean?, position: Int?) {
    view.arguments?.putSerializable("profileData", profileData)
    isQr?.let {
      view.arguments?.putBoolean("isQr", it)
    }
    isManual?.let {
      view.arguments?.putBoolean("isManual", it)
    }

    position?.let {
      view.arguments?.putInt(CredentialLandscapeDialogFragment.ARGUMENT_POSITION_KEY, it)
    }
    // A missing "isRotation" (or a null custom configuration) counts as false.
    view.arguments?.putBoolean("isRotation", configuration.custom?.get("isRotation") as? Boolean ?: false)

    view.templateController = this

    Navigator.push(view)

  }

}
