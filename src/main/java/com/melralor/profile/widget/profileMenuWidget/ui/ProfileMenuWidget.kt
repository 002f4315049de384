/*
 * Shows a profile image that opens a credential portrait when tapped. The view is inflated once
 * and then reused, and that first inflation starts a silent data fetch through the contract.
 * Results come back through passDataToWidget, which stores profileUser and reloads the image.
 * Failures come back through passWidgetFailure, which shows an error dialog only if the latest
 * request showed the progress dialog. Dialogs depend on the most recent context being a
 * MooActivity.
 */
package com.melralor.profile.widget.profileMenuWidget.ui

import android.content.Context
import android.view.View
import android.webkit.URLUtil
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.profile.R
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.data.WidgetError
import com.melralor.profile.widget.ProfileWidgetContract
import com.melralor.profile.widget.WidgetRepositoryCommunication

class ProfileMenuWidget(
    private val contract: ProfileWidgetContract,
    widgetController: MooWidgetController
) : MooWidget(widgetController),
    WidgetRepositoryCommunication,
    CreateOrDiscardDialogCommunication {

    /**
     * This stays null until the first getWidgetView call, and later calls return the same view.
     */
    private var widgetView: View? = null
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    private val layout: Int = R.layout.profile_menu_widget_view
    private lateinit var profileImage: MooImage
    private lateinit var progressDialog: MooProgressDialog
    private var profileUser: ProfileWidgetData? = null
    /**
     * Each getProfileData call overwrites this flag, so only the latest request decides whether a
     * failure is shown.
     */
    private var showDialog = false
    /**
     * This is replaced on every getWidgetView call, and both dialog paths cast it to MooActivity.
     */
    private var context: Context? = null

    override fun getWidgetView(context: Context): View {
        this.context = context

        if (widgetView == null) {
            onCreateView(context)
        }

        // onCreateView always assigns widgetView, so it is non-null here.
        return widgetView!!
    }

    private fun onCreateView(context: Context) {
        widgetView = View.inflate(context, layout, null)

        profileImage =
            widgetView?.findViewById(R.id.profile_image) as MooImage
        
        val placeHolder = getImage("placeholder")

        progressDialog = MooProgressDialog(context)

        // A result of 0 is treated as no placeholder and leaves the image as it is.
        if (placeHolder != 0) profileImage.setImageResource(placeHolder)

        widgetView?.setOnClickListener {
            // With no data yet, a tap starts a visible, unforced fetch, because showProgressBar is
            // true and forceUpdate keeps its default of false.
            if (profileUser == null) {
                getProfileData("widget", true)
            } else {
                // Only the first role is checked. For example, if roles holds [no programs, two
                // programs], the error popup still shows.
                if (profileUser!!.institutionalInformation.roles.isNotEmpty()) {
                    if (profileUser!!.institutionalInformation.roles.first().programs.isEmpty()) {
                        displayErrorPopup()
                    } else {
                        contract.showCredentialPortrait(profileUser!!)
                    }
                } else {
                    displayErrorPopup()
                }
            }
        }

        loadProfileImage()
        applyTheme()
        // The first fetch runs silently: showProgressBar is false, so passWidgetFailure ignores
        // any failure from it. It is forced: the widget data is not persisted, so within the
        // refresh window an unforced call hands this new widget null and fetches nothing.
        getProfileData("widget", forceUpdate = true)
    }

    fun applyTheme() {
        theme.getStyle("imageNavBarDash")?.let {
            profileImage.setStyle(it)
        }
    }

    private fun loadProfileImage() {
        profileUser?.let {
            // isValidUrl returns false for null, so the separate null check below only lets Kotlin
            // smart-cast image.
            if (URLUtil.isValidUrl(it.personalInformation.image)) {
                val image = it.personalInformation.image
                if (image != null) {
                    profileImage.fromUrl(
                        image,
                        getImage("placeholder")
                    )
                }
            }
        }
    }

    private fun getProfileData(
        key: String,
        showProgressBar: Boolean = false,
        forceUpdate: Boolean = false
    ) {
        showDialog = showProgressBar
        if (showDialog)
            progressDialog.show(getString("loading"))

        contract.getAfterLogin(this, key, forceUpdate)
    }

    override fun passDataToWidget(data: ProfileWidgetData) {
        // This is dismissed even after a silent fetch that never showed the dialog. The stored
        // data is replaced by the latest result.
        progressDialog.dismissDialog()
        profileUser = data

        loadProfileImage()
    }

    /**
     * Failures from silent fetches are dropped here without any feedback.
     */
    override fun passWidgetFailure(error: WidgetError) {
        if (showDialog) {
            progressDialog.dismissDialog()

            // An empty or whitespace-only message falls back to the localized generic error text.
            val errorMessage =
                if (error.message.isBlank()) getString("errorMessage") else error.message

            // Any previous dialog is dismissed first, so this widget tracks at most one error
            // dialog.
            createOrDiscardDialog?.dismiss()
            createOrDiscardDialog = null

            createOrDiscardDialog = CreateOrDiscardDialogFragment(
                theme, errorMessage, getString("ok"), "",
                "decisionPopupDefaultBtn", false, this, hideCancelBtn = true
            )

            val transaction = (context as MooActivity).supportFragmentManager.beginTransaction()
            createOrDiscardDialog?.let {
                transaction.add(it, "CreateOrDiscardDialog")
                // Unlike commit, this does not throw if the activity has already saved its state,
                // but the dialog may then be lost when the state is restored.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * All three callbacks are empty, so pressing the dialog button or asking for a retry does
     * nothing more here.
     */
    override fun onClickContinue() {}
    override fun onClickDiscard() {}
    override fun passWidgetRetry() {}

    /**
     * This works like the failure path, but it always uses the generic message and shows whatever
     * showDialog holds.
     */
    private fun displayErrorPopup() {
        val errorMessage = getString("errorMessage")
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null

        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, errorMessage, getString("ok"), "",
            "decisionPopupDefaultBtn", false, this, hideCancelBtn = true
        )

        val transaction = (context as MooActivity).supportFragmentManager.beginTransaction()
        createOrDiscardDialog?.let {
            transaction.add(it, "CreateOrDiscardDialog")
            transaction.commitAllowingStateLoss()
        }
    }
}
