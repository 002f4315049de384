/*
 * Shows a profile's credentials as a horizontal paged list, read from the arguments set in
 * onCreateView. Without "isManual", an OrientationEventListener drives the screen: near 0 or 180
 * degrees the fragment pops itself, and near 90 or 270 it rotates the layout and builds the
 * adapter and pager once. With "isManual", the list is built at once in onViewCreated. The
 * listener is enabled when created and on onResume, and disabled on onPause.
 */
package com.melralor.profile.dialog.credentialLandscape.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.profile.R
import com.melralor.profile.module.MooRotateLayout
import com.melralor.profile.module.data.ProfileWidgetData

class CredentialLandscapeDialogFragment(): MooFragment() {

  /**
   * Assigned only when the "profileData" key is present; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var profileData: ProfileWidgetData
  private var mView: View? = null

  private var isRotation: Boolean = false

  /**
   * Becomes true on the first landscape reading, so later 90 or 270 readings do not rebuild the
   * adapter or rotate again.
   */
  private var isDone: Boolean = false

  private var isManual: Boolean = false

  private var isQr: Boolean = false

  private var orientationEventListenerLandscape: OrientationEventListener? = null

  private var mooRotateLayout: MooRotateLayout? = null


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      mView = inflater.inflate(R.layout.profile_credential_landscape_view, container, false)
    // Arguments are read here because onViewCreated, which runs afterwards, depends on every one
    // of these fields.
    arguments?.let {
      if (it.containsKey("profileData")) {
        profileData = it.getSerializable("profileData") as ProfileWidgetData
      }
      if (it.containsKey("isRotation")) {
        isRotation = it.getBoolean("isRotation")
      }
      if (it.containsKey("isQr")) {
        isQr = it.getBoolean("isQr")
      }
      if (it.containsKey("isManual")) {
        isManual = it.getBoolean("isManual")
      }
      if (it.containsKey(ARGUMENT_POSITION_KEY)) {
        // Without the key, initialPosition keeps its default of 0.
        initialPosition = it.getInt(ARGUMENT_POSITION_KEY, 0)
      }
    }
    findViews(mView)
    return mView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (!isManual) {
      // Leaves on portrait orientations; builds the pager once on the first landscape orientation.
      orientationEventListenerLandscape = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
          MooLog.d("oreintationLandscape", orientation.toString())
          // The four ranges do not overlap with epsilon 10, so branch order does not matter.
          // ORIENTATION_UNKNOWN (-1) gives diff 1 and therefore falls in the 0 range.
          when {
            orientation.isWithinOrientationRange(0) -> {
              // No pop is made once the activity's fragment manager has saved its state.
              if (!isManual && !(context as MooActivity).supportFragmentManager.isStateSaved) {
                Navigator.popSingleFragment()
              }
            }

            orientation.isWithinOrientationRange(270) -> {
              if (!isDone) {
                // The layout is rotated by the matched orientation value, either 270 here or 90
                // below.
                mooRotateLayout?.setAngle(270)
                val adapter = CredentialLandscapeAdapter(this@CredentialLandscapeDialogFragment, profileData, theme, isRotation, isQr)
                recyclerView?.adapter = adapter

                applyTheme()
                PageController(recyclerView!!, paginationLayout)
                adapter.notifyDataSetChanged()
                recyclerView?.smoothScrollToPosition(initialPosition)
              }
              // Only the first landscape reading sets the angle. For example, a reading of 270
              // followed later by 90 leaves the layout at 270.
              isDone = true
            }

            orientation.isWithinOrientationRange(180) -> {
              if (!isManual) {
                Navigator.popSingleFragment()
              }
            }

            orientation.isWithinOrientationRange(90) -> {
              if (!isDone) {
                mooRotateLayout?.setAngle(90)
                val adapter = CredentialLandscapeAdapter(this@CredentialLandscapeDialogFragment, profileData, theme, isRotation, isQr)
                recyclerView?.adapter = adapter

                applyTheme()
                PageController(recyclerView!!, paginationLayout)
                adapter.notifyDataSetChanged()
                recyclerView?.smoothScrollToPosition(initialPosition)
              }
              isDone = true
            }
          }
        }

        // Bounds are exclusive and wrap at 360: target 90 with epsilon 10 matches 81 to 99, and
        // target 0 matches 351 to 9.
        private fun Int.isWithinOrientationRange(targetOrientation: Int, epsilon: Int = 10): Boolean {
          val diff = Math.abs(this - targetOrientation) % 360
          return Math.min(diff, 360 - diff) < epsilon
        }
      }.apply { enable() }
    }

    else {
      val adapter = CredentialLandscapeAdapter(this@CredentialLandscapeDialogFragment, profileData, theme, isRotation, isQr)
      recyclerView?.adapter = adapter

      applyTheme()
      PageController(recyclerView!!, paginationLayout)
      adapter.notifyDataSetChanged()
      // The scroll is posted so it runs after this callback returns and the RecyclerView has had a
      // chance to lay out its new adapter.
      recyclerView?.post {
        recyclerView?.smoothScrollToPosition(initialPosition)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The listener was already enabled at creation; this re-enables it after onPause turned it
    // off. In manual mode it is null and nothing happens.
    orientationEventListenerLandscape?.enable()
  }

  override fun onPause() {
    super.onPause()
    orientationEventListenerLandscape?.disable()
  }

  private fun findViews(mView: View?) {
    mooRotateLayout = mView?.findViewById(R.id.landscapeRotateView)
    recyclerView = mView?.findViewById(R.id.credential_landscape_recycler_view)
    // HORIZONTAL makes the list scroll sideways, page by page with the PageController.
    recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }


  /**
   * The lookup is lazy and relies on mView already being inflated, which is true after
   * onCreateView.
   */
  private val paginationLayout: PaginationLayout by lazy { mView!!.findViewById(R.id.viewpager_pager_indicator) }

  private var recyclerView: RecyclerView? = null

  private var initialPosition: Int = 0

  fun applyTheme() {
    // When getStyle returns null, this method leaves the pagination layout's style unchanged.
    val style = theme.getStyle("slider_circle")
    style?.let {
      paginationLayout.setStyle(it)
    }
  }

  companion object {
    private const val TAG = "CredentialLandscapeDialogFragment"
    const val ARGUMENT_POSITION_KEY = "position"

  }
}
