/*
 * Shows a profile's credential cards in a horizontal paged list and switches to the landscape
 * credential when the device is tilted sideways. onCreateView reads profileData and isQr from the
 * arguments. onViewCreated then builds the adapter, sizes the list and indicator to the screen and
 * links them through a page controller. The orientation listener is enabled in onViewCreated and
 * onResume, and disabled in onPause and before each navigation. The first fully visible card's
 * position goes along to the landscape view.
 */
package com.melralor.profile.dialog.credentialPortrait.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.profile.R
import com.melralor.profile.dialog.credentialPortrait.CredentialPortraitTemplateController
import com.melralor.profile.module.data.ProfileWidgetData

class CredentialPortraitDialogFragment : MooFragment() {

    private var mView: View? = null
    private var recyclerView: RecyclerView? = null
    private var paginationLayout: PaginationLayout? = null
    private var orientationEventListener: OrientationEventListener? = null
    private var isQr: Boolean = false
    /**
     * This is filled from the arguments in onCreateView and read from onViewCreated on, so the
     * "profileData" key must be present before the view is created.
     */
    private lateinit var profileData: ProfileWidgetData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.profile_credential_portrait_view, container, false)
        // Any missing key leaves its default, so isQr stays false.
        arguments?.let {
            if (it.containsKey("profileData")) {
                val s = it.getSerializable("profileData")
                profileData = s as ProfileWidgetData
            }
            if (it.containsKey("isQr"))
                isQr = it.getBoolean("isQr")
        }
        // The list's horizontal LinearLayoutManager is set here, and getCredentialPosition relies
        // on that type.
        findViews(mView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the landscape credential when the device is turned sideways
        orientationEventListener =
            object : OrientationEventListener(activity) {
                // Example: a reading of 265 falls in the 270 window and opens landscape, while a
                // reading of 45 matches no window and is ignored. Readings near 0 or 180 count as
                // portrait and also do nothing.
                override fun onOrientationChanged(orientation: Int) {
                    when {
                        isWithinOrientationRange(orientation, 0) -> {
                            return
                        }

                        isWithinOrientationRange(orientation, 270) -> {
                            goToCredentialLandscape(false, getCredentialPosition())
                        }

                        isWithinOrientationRange(orientation, 180) -> {
                            return
                        }

                        isWithinOrientationRange(orientation, 90) -> {
                            goToCredentialLandscape(false, getCredentialPosition())
                        }

                        else -> return
                    }
                }

                // Both bounds are exclusive: with a target of 90 and the default epsilon of 10,
                // readings from 81 to 99 match, but 80 and 100 do not.
                private fun isWithinOrientationRange(
                    currentOrientation: Int,
                    targetOrientation: Int,
                    epsilon: Int = 10
                ) =
                    currentOrientation > targetOrientation - epsilon && currentOrientation < targetOrientation + epsilon

            }
        orientationEventListener?.enable()

        // This runs after onCreateView, so it sees the profileData and isQr values read from the
        // arguments.
        val adapter = CredentialPortraitAdapter(
            this, profileData, context!!, theme,
            isQr
        )
        recyclerView?.adapter = adapter

        // Example: a screen 1080 by 2340 pixels gives a list 1026 wide and 2106 tall.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()

        recyclerView?.layoutParams?.height = height
        recyclerView?.layoutParams?.width = width
        // The indicator takes the same width as the list.
        paginationLayout?.layoutParams?.width = width
        applyTheme()
        // The page controller is created only when the layout holds an indicator, and no reference
        // to it is kept here.
        if (paginationLayout != null) {
            PageController(
                recyclerView!!,
                paginationLayout!!
            )
        }
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        orientationEventListener?.enable()
    }

    /**
     * While the fragment is paused, sideways readings cannot open the landscape view.
     */
    override fun onPause() {
        super.onPause()
        orientationEventListener?.disable()
    }

    private fun findViews(mView: View?) {
        recyclerView = mView?.findViewById(R.id.credential_portrait_recycler_view)
        paginationLayout = mView?.findViewById(R.id.viewpager_pager_indicator)
        recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun applyTheme() {
        // The indicator keeps its own look when the theme has no "slider_circle" style.
        theme.getStyle("slider_circle")?.let { paginationLayout?.setStyle(it) }
    }

    /**
     * The default position is computed when the call is made, from the card shown at that moment.
     */
    fun goToCredentialLandscape(isManual: Boolean?, position: Int? = getCredentialPosition()
    ) {
        // Stops the sensor first, so further sideways readings push no second landscape card; the
        // listener is built again when this view comes back.
        orientationEventListener?.disable()
        (templateController as CredentialPortraitTemplateController).goToCredentialLandscape(
            profileData,
            isManual,
            position
        )
    }

    /**
     * The sensor is stopped for the same reason as in goToCredentialLandscape, so a tilt during
     * this navigation opens no landscape card.
     */
    fun goToMyProfile() {
        orientationEventListener?.disable()
        (templateController as CredentialPortraitTemplateController).goToMyProfile(profileData)
    }

    /**
     * This gives null when the list or its linear layout manager is missing, and
     * RecyclerView.NO_POSITION (-1) when no card is fully visible.
     */
    fun getCredentialPosition(): Int? {
        return (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
    }
}
