/*
 * Routes module event names to settings screens and passes the screens' user actions on to the
 * Router. load maps an event to a template id. show resolves that id's template controller, and
 * pushView calls the matching show overload on it. When another module's activity is current, show
 * first opens this module's activity and pushes the view only in onCreated. The language deep-link
 * event shows the list and then, through a SettingListCreated callback, the language screen.
 * Saving a language sets it and, 100 ms later, kills the app with a URI pointing back to that
 * screen.
 */
package com.melralor.settings.module

import android.net.Uri
import android.os.Handler
import android.util.Log

import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.Language
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.settings.module.data.Repository
import com.melralor.settings.module.data.SettingsItem
import com.melralor.settings.module.interfaces.SettingListCreated
import com.melralor.settings.module.interfaces.SettingsModule
import com.melralor.settings.module.interfaces.SettingsTemplate
import com.melralor.settings.module.ui.SettingsActivity

class SettingsModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), SettingsModule {

    /**
     * Created lazily on first access, bound to this module's id.
     */
    val repository: Repository by lazy { Repository(moduleId) }

    override fun load(event: String, context: MooContext?) {
        // Event strings not listed here fall through, and no screen is shown. For example,
        // "settingsLanguages" pushes only the language template, while "deepLinkSettingsLanguages"
        // pushes the list and then the language template.
        when (event) {
            "show" -> show("list", context)
            "deepLinkSettingsLanguages" -> show("list", context, object : SettingListCreated {
                override fun created() {
                    show("language", context)
                }
            })
            "settingsLanguages" -> show("language", context)
            "myAccount" -> show("myAccount", context)
        }
    }

    /**
     * The controller is resolved before any navigation, so the deferred onCreated callback pushes
     * that same instance. In both branches the optional callback runs only after pushView.
     */
    fun show(templateId: String, context: MooContext?, callback: SettingListCreated? = null) {
        val templateController = getInstanceTemplateController(templateId)
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId = moduleId,
                callback = object : MooActivityListener() {
                    override fun onCreated() {
                        pushView(templateId, templateController)
                        callback?.created()
                    }
                }
            )
        } else {
            pushView(templateId, templateController)
            callback?.created()
        }
    }

    /**
     * Each known id casts the controller to SettingsTemplate, so a null or other controller type
     * throws here; unknown ids do nothing. "list" uses the no-argument show, "language" passes all
     * languages plus the current one, and "myAccount" passes the roles plus the current role.
     */
    private fun pushView(templateId: String, templateController: MooTemplateController?) {
        when (templateId) {
            "list" -> (templateController as SettingsTemplate).show()
            "language" -> (templateController as SettingsTemplate).show(
                getLanguageList(),
                getCurrentLanguage()
            )
            "myAccount" -> (templateController as SettingsTemplate).show(getRoleList(), getCurrentRole())
        }
    }

    override fun logout() {
        Router.triggerLogout()
    }

    override fun goToTermsAndCondition() {
        // Does nothing when the configuration defines no "getTermsCondition" event.
        configuration.events["getTermsCondition"]?.let {
            Router.triggerEvent(it, null)
        }
    }

    override fun loadEvent(settingsItem: SettingsItem) {
        // The item's event name is looked up in the module configuration, and names with no entry
        // are ignored.
        configuration.events[settingsItem.event]?.let {
            loadEvent(it)
        }
    }

    private fun loadEvent(event: MooEvent) {
        Router.triggerEvent(event, null)
    }

    override fun changeAccount(data: MyAccountData) {
        Log.d("", "")
    }

    /**
     * Uses the same logout trigger as logout; the account data is not read.
     */
    override fun showLoginScreen(data: MyAccountData) {
        Router.triggerLogout()
    }

    override fun showLanguage(settingsItem: SettingsItem) {
        // Pushes the language view directly, without the activity check that show performs.
        languageTemplate("language")
    }

    fun languageTemplate(templateId: String) {
        pushView(templateId, getInstanceTemplateController(templateId))
    }

    override fun saveLanguage(language: Language) {
        MooLanguageHelper.setLanguage(language.id)
        // Deep link used to reopen the language screen after the app restarts
        val uri = BuildConfig.APP_SCHEME?.let { Uri.parse("$it://settings/deepLinkSettingsLanguages") }
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread such as the main thread.
        Handler().postDelayed({
            Navigator.currentActivity.killApp(uri)
        }, 100)
    }

    // Hardcoded sample accounts
    private fun getRoleList(): List<MyAccountData> {
        // Returns two fixed entries: id "1" signed in as PROFESSOR and id "2" signed out as
        // ALUMNI.
        return listOf(
            MyAccountData(
                "1",
                status = "Signed",
                name = "JANE ROE SAMPLE",
                email = "jane_roe@students.example",
                type = "PROFESSOR",
                image = "https://i.picsum.photos/id/866/300/300.jpg"
            ),
            MyAccountData(
                "2",
                status = "Signed-Out",
                name = "JANE ROE SAMPLE",
                email = "jane_roe@students.example",
                type = "ALUMNI",
                image = "https://i.picsum.photos/id/866/300/300.jpg"
            )
        )
    }

    /**
     * A fixed STUDENT entry with id "0", separate from both list entries.
     */
    private fun getCurrentRole(): MyAccountData {
        return MyAccountData(
            "0",
            status = "Signed",
            name = "JANE ROE SAMPLE",
            email = "jane_roe@students.example",
            type = "STUDENT",
            image = "https://i.picsum.photos/id/866/300/300.jpg"
        )
    }

    private fun getLanguageList(): List<Language> {
        return MooLanguageHelper.getLanguageList()
    }

    private fun getCurrentLanguage(): Language {
        return MooLanguageHelper.getLocalLanguage()
    }

    /**
     * The cast is unchecked because Java Class is invariant, so the Class of SettingsActivity is
     * not statically a Class<MooActivity>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return SettingsActivity::class.java as Class<MooActivity>
    }

}
