/*
 * Handles this module's "show" event by displaying the list template. If another module's activity
 * is in front, it first opens SocialActivity and waits for it to be created. openSocial tries the
 * account's URI scheme in an installed app and otherwise opens the account URL in an external
 * browser. The repository is built lazily for this module's id.
 */
package com.melralor.social.module

import android.content.Intent
import android.net.Uri
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.social.module.data.Repository
import com.melralor.social.module.data.SocialEntity
import com.melralor.social.module.interfaces.SocialListTemplate
import com.melralor.social.module.interfaces.SocialModule
import com.melralor.social.module.ui.SocialActivity

class SocialModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), SocialModule {

    /**
     * Created on first access, and the same instance is reused afterwards; moduleId also forms the
     * cache key "<moduleId>-list" inside Repository.
     */
    val repository by lazy { Repository(moduleId) }

    override fun load(event: String, context: MooContext?) {
        // Only "show" is acted on; every other event, and the context argument, is ignored.
        when (event) {
            "show" -> {
                show("list")
            }
        }
    }

    // region - Social

    override fun openSocial(social: SocialEntity) {
        // Try to open the social network on its app, if the network is installed,
        // or open the account URL (rendered on Web)
        if (social.accountScheme != null) {
            val netIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(social.accountScheme)
            )
            val packageManager = Navigator.currentActivity.packageManager
            // With flags 0 this returns null when no installed activity handles the scheme URI.
            // Checking for that avoids startActivity throwing ActivityNotFoundException and sends
            // the user to the browser instead.
            val activity = packageManager.resolveActivity(netIntent, 0)
            if (activity != null) {
                Navigator.currentActivity.startActivity(netIntent)
            } else {
                // The scheme is set but no app can open it, so the web account URL is used.
                Router.triggerBrowser(
                    BrowserConfigurationBuilder.external(Uri.parse(social.accountUrl)).build()
                )
            }
        } else {
            // No scheme is available, so the account URL opens directly in the external browser.
            Router.triggerBrowser(
                BrowserConfigurationBuilder.external(Uri.parse(social.accountUrl)).build()
            )
        }
    }

    // endregion

    // region - Internal

    private fun show(templateId: String, social: SocialEntity? = null) {
        // The controller is fetched before any navigation, so the listener below shows the same
        // instance once the activity exists.
        val controller = getInstanceTemplateController(templateId)
        // When another module owns the front activity, the template is shown only from onCreated,
        // after SocialActivity has been created; otherwise it is shown immediately.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        goToTemplateController(controller, templateId, social)
                    }
                })
        } else {
            goToTemplateController(controller, templateId, social)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        // Class is invariant in Kotlin, so Class<SocialActivity> must be cast unchecked to
        // Class<MooActivity>.
        return SocialActivity::class.java as Class<MooActivity>
    }

    private fun goToTemplateController(
        controller: MooTemplateController, templateId: String, social: SocialEntity? = null
    ) {
        // Only "list" is routed, and the social argument is unused here. The cast throws
        // ClassCastException if the controller for "list" is not a SocialListTemplate.
        when (templateId) {
            "list" -> {
                (controller as SocialListTemplate).show()
            }
        }
    }

    // endregion

}
