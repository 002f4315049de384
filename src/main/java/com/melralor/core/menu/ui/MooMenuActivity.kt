/*
 * Shows status-bar messages from StatusManager in a subheader label of every activity that extends
 * this base, and closes the end-side drawer on back press. onResume subscribes to
 * StatusManager.messageObservable on the main thread and then starts the manager, and onPause
 * disposes that subscription. Each message is filtered by module, styled and shown or hidden with
 * a layout transition.
 */
package com.melralor.core.menu.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.melralor.core.databinding.ActivityMainBinding
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.menu.MooSideBarMenuController
import com.melralor.core.network.ConnectivityHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Base activity that enables the nav drawer. This is the parent class of our [MooActivity] so all
 * activities in the app get the drawer menu.
 */
@SuppressLint("Registered")
open class MooMenuActivity : AppCompatActivity() {
    /**
     * Subclasses assign this. showMessage reads it without a check, so it must be set before
     * onResume delivers a message.
     */
    protected lateinit var binding: ActivityMainBinding
    var statusListener: Disposable? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Hook up to the status manager and display
        statusListener = StatusManager.messageObservable
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { showMessage(it.string, it.style, it.from) }, { onError(it) })
        // Subscribing comes first because messageObservable is a PublishSubject. A message emitted
        // by the first start() call reaches only observers that are already subscribed.
        StatusManager.start()
    }

    override fun onPause() {
        super.onPause()
        // A paused activity stops updating its label. The next onResume creates a fresh
        // subscription.
        statusListener?.dispose()
    }

    /**
     * What to do when we get a message from the [StatusManager]
     */
    private fun showMessage(message: String?, style: MooStyle?, moduleId: String?) {
        // A message tagged with a module id appears only in a MooActivity whose moduleId matches.
        // Untagged messages, and any activity that is not a MooActivity, show everything.
        if (this is MooActivity && moduleId != null) {
            if (this.moduleId != moduleId) {
                return
            }
        }
        if (style != null) {
            binding.subheaderLabel.setStyle(style)
        }
        binding.subheaderLabel.text = message
        // When offline, the label is shown even for a null message. A sticky HIGH disconnected
        // message is also queued, but only once MooApplication.isStarted().
        if (ConnectivityHelper.isConnected()) {
            if (message != null) {
                show()
            } else {
                hide()
            }
        } else {
            StatusManager.networkStatus(false)
            show()
        }
    }

    /**
     * Hide the status label
     */
    private fun hide() {
        // The transition starts before the visibility change so that the collapse is animated.
        TransitionManager.beginDelayedTransition(
            binding.bodyContainer, TransitionSet()
                .addTransition(AutoTransition())
        )

        binding.subheaderLabel.visibility = View.GONE
    }

    /**
     * Show the status label
     */
    private fun show() {
        binding.subheaderLabel.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(
            binding.bodyContainer, TransitionSet()
                .addTransition(ChangeBounds())
        )
        val layoutParams = binding.transitionContainer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Enable the hamburger side menu.
     */
    fun initSideMenu(moduleName: String?) {
        MooSideBarMenuController.initSideMenu(this, moduleName)
    }

    fun enableSideMenu() {
        MooSideBarMenuController.enableSideMenu()
    }

    fun disableSideMenu() {
        MooSideBarMenuController.disableSideMennu()
    }

    override fun onBackPressed() {
        // The isInitialized check covers a back press that happens before a subclass has assigned
        // the binding.
        if (this::binding.isInitialized && binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(
                GravityCompat.END
            )
        ) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    private fun onError(e: Throwable) {
    }
}
