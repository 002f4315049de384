/*
 * Base fragment that binds itself to a template controller held by the activity-scoped view model
 * and exposes resources, theme and header-menu helpers to subclasses. onCreate reads templateKey,
 * or else templateId, from the arguments set by newInstance, looks up the controller and kills the
 * app if the lookup throws or finds nothing. The lazy properties and resource getters depend on
 * that controller, so they must not be touched before onCreate succeeds. onResume applies the
 * header setting to the side menu, sends a screen-view analytics event and marks the fragment
 * visible; onPause clears that flag, which setLastUpdate checks.
 */
package com.melralor.core.implementations

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.MooHeaderMenuComminication
import com.melralor.core.menu.MooSideBarMenuController
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.MelralorDate

import java.sql.Timestamp

/**
 * This class is the base class for every fragment used in melralor
 */
@Suppress("unused", "UNCHECKED_CAST")
open class MooFragment : Fragment(), MooActivity.OnBackPressed {

    /**
     * Assigned only in onCreate after a successful lookup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateController: MooTemplateController

    val moduleId: String by lazy { templateController.moduleController.moduleId }
    val templateId: String by lazy {
        // Throws if the fragment was created without arguments; falls back to an empty string when
        // the key is absent.
        arguments!!.getString(
            "templateId",
            ""
        )
    }
    val templateKey: String? by lazy {
        // Null when absent; onCreate prefers this over templateId when it is set.
        arguments!!.getString(
            "templateKey",
            null
        )
    }

    var screenName: String? = null

    /**
     * Copied from the template configuration in onCreate. A null value makes onResume enable the
     * side menu, and it is the only value for which the public enableSideMenu and disableSideMenu
     * take effect.
     */
    private var showHeader: Boolean? = null

    /**
     * True only between onResume and onPause.
     */
    var isVisibl: Boolean = false

    lateinit var model: MooViewModel

    var mooMenuCommunication: MooHeaderMenuComminication =
        MooSideBarMenuController.getSideBarMenuComunication()

    /**
     * Computed once on first access, so it keeps the controller's ids from that moment.
     */
    val viewResources: MooViewResources by lazy {
        MooViewResources(
            templateController.moduleController.moduleId,
            templateController.id,
            templateController.key
        )
    }

    val theme: MooTheme by lazy {
        viewResources.theme
    }

    val mooActivity: MooActivity by lazy {
        // Throws ClassCastException if the host activity is not a MooActivity.
        requireActivity() as MooActivity
    }

    val moduleName: String
        get() {
            val currentRole = templateController.moduleController.session.currentRole.name
            // A moduleId carrying the current role as a suffix is reduced to the text before its
            // first underscore, e.g. "sales_admin" with role "admin" gives "sales", and
            // "my_sales_admin" gives "my".
            return if (templateController.moduleController.moduleId.contains("_$currentRole")) {
                val parts = templateController.moduleController.moduleId.split("_")
                MooResources.getMooModuleName(parts[0])
            } else MooResources.getMooModuleName(templateController.moduleController.moduleId)
        }

    /**
     * Gets a string from the resources, using any specific translation.
     * @param[key] Translation key
     * @return the translated string
     */
    fun getString(key: String): String {

        val currentRole = templateController.moduleController.session.currentRole.name
        // Same role-suffix stripping as moduleName before the string lookup.
        return if (templateController.moduleController.moduleId.contains("_$currentRole")) {
            val parts = templateController.moduleController.moduleId.split("_")
            MooResources.getMooString(
                parts[0],
                templateController.id,
                key
            )
        } else MooResources.getMooString(
            templateController.moduleController.moduleId,
            templateController.id,
            key
        )
    }

    /**
     * Gets an image identifier.
     * @param[key] Image key
     * @return the image integer identifier
     */
    fun getImage(key: String): Int {

        val currentRole = templateController.moduleController.session.currentRole.name
        return if (templateController.moduleController.moduleId.contains("_$currentRole")) {
            val parts = templateController.moduleController.moduleId.split("_")
            MooResources.getMooImage(
                parts[0],
                templateController.id,
                key
            )
        } else MooResources.getMooImage(
            templateController.moduleController.moduleId,
            templateController.id,
            key
        )
    }

    /**
     * Gets a raw file identifier.
     * @param[key] Raw file key
     * @return the raw file integer identifier
     */
    fun getRaw(key: String): Int {

        // Unlike getString and getImage, passes the full moduleId without stripping a role suffix.
        return MooResources.getMooRaw(
            templateController.moduleController.moduleId,
            templateController.id,
            key
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model =
            ViewModelProviders.of(activity!!).get((activity as MooActivity).viewModelClass)
        val t: MooTemplateController?
        try {
            // Any exception during lookup is treated as an uninitialized module controller and
            // ends the app before templateController is assigned.
            t = model.moduleController.templates.get(templateKey ?: templateId)
        } catch (ex: Exception) {
            MooLog.e(TAG, "moduleController not initialized.")
            (activity as MooActivity).killApp()
            return
        }
        if (t == null) {
            MooLog.d(TAG, "App is initializing? ${AndroidApplication.isInitializing}")
            (activity as MooActivity).killApp()
            return
        }
        templateController = t
        showHeader = t.conf.showHeader
    }

    override fun onResume() {
        super.onResume()
        // Both null and true enable the menu; only false disables it, and both calls are forced
        // past the null check.
        if (showHeader != false) {
            enableSideMenu(true)
        } else {
            disableSideMenu(true)
        }

        MooAnalytics.sendEvent(
            MooAnalyticEvent.SCREEN_VIEW, mutableMapOf<String, Any>().apply {
                // Set the screen class and name
                templateController.conf.screenName?.let {
                    // The screen name is added only when the template configuration defines one.
                    put(MooAnalyticsParams.SCREEN_NAME, it)
                }

                // The class reported is the current activity's, not this fragment's.
                Navigator.currentActivity::class.simpleName?.let {
                    put(MooAnalyticsParams.SCREEN_CLASS, it)
                }
            }
        )
        isVisibl = true
    }

    override fun onBackPressed(): Boolean {
        // Default answer; subclasses override it to change the result.
        return false
    }

    override fun onPause() {
        super.onPause()
        isVisibl = false
    }

    fun setSubtitleHeaderMenu(subtitle: String) {
        mooMenuCommunication.setSubtitle(subtitle)
    }

    fun setTitleHeaderMenu(title: String) {
        mooMenuCommunication.setTitle(title)
    }

    fun hideCompanyLogo() {
        mooMenuCommunication.hideCompanyLogo()
    }

    fun showCompanyLogo() {
        mooMenuCommunication.showCompanyLogo()
    }

    fun removeSubtitleHeaderMenu() {
        mooMenuCommunication.removeSubtitle()
    }

    private fun enableSideMenu(forced: Boolean) {
        // Non-forced calls are ignored once the template has set a header preference.
        if (forced || showHeader == null) {
            mooMenuCommunication.enableSideMenu()
        }
    }

    fun enableSideMenu() {
        enableSideMenu(false)
    }

    private fun disableSideMenu(forced: Boolean) {
        if (forced || showHeader == null) {
            mooMenuCommunication.disableSideMennu()
        }
    }

    fun disableSideMenu() {
        disableSideMenu(false)
    }

    fun removeTitle() {
        mooMenuCommunication.removeTitle()
    }

    fun setLastUpdate(date: Timestamp?) {
        // Ignored while the fragment is not resumed, so a late callback cannot change another
        // screen's subtitle.
        if (isVisibl) {
            var lastUpdate = getString("never")
            // A null date keeps the translated "never" text; otherwise it shows elapsed time from
            // the timestamp's milliseconds.
            if (date != null) {
                lastUpdate = MelralorDate.newInstance().getTimeAgo(date.time)
            }
            setSubtitleHeaderMenu("${getString("lastUpdate")} $lastUpdate")
        }
    }

    /**
     * Opens the settings so that the user can set the required permissions.
     */
    fun openAppSettings() {
        startActivityForResult(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Package URI that makes the settings screen open this app's details page; the result
            // returns to onActivityResult with request code 100.
            data = Uri.fromParts("package", context?.packageName, null)
        }, 100)
    }

    companion object {

        const val TAG = "MooFragment"


        /**
         * Builds the fragment through the factory and stores the keys that the lazy templateId and
         * templateKey later read; a null templateKey is stored as null.
         */
        fun <T : MooFragment> newInstance(
            fragment: () -> T,
            templateId: String,
            templateKey: String? = null
        ) = fragment().apply {
            arguments = Bundle().apply {
                putString("templateId", templateId)
                putString("templateKey", templateKey)
            }
        }
    }
}
