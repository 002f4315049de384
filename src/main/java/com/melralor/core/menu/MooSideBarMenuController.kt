/*
 * A singleton that forwards header and side-menu calls to the MooSideBarMenuComunication
 * registered through setMoMenuCommunication. Until one is set, or after null is set, every call is
 * dropped without effect by the safe-call operator.
 */
package com.melralor.core.menu

import androidx.appcompat.app.AppCompatActivity

object MooSideBarMenuController: MooHeaderMenuComminication {
    /**
     * Because this lives in a process-wide object, the registered delegate stays referenced until
     * it is replaced.
     */
    private var moSideBarMenuCommunication: MooSideBarMenuComunication? = null

    fun setMoMenuCommunication(moMenuComminication: MooSideBarMenuComunication?) {
        this.moSideBarMenuCommunication = moMenuComminication
    }

    fun initSideMenu(activity: AppCompatActivity, title: String?) {
        moSideBarMenuCommunication?.initSideMenu(activity, title)
    }

    /**
     * Returns the singleton itself, not the delegate, so callers get the forwarding object typed
     * as the header interface.
     */
    fun getSideBarMenuComunication(): MooHeaderMenuComminication {
        return this
    }

    override fun enableSideMenu() {
        moSideBarMenuCommunication?.enableSideMenu()
    }

    override fun disableSideMennu() {
        moSideBarMenuCommunication?.disableSideMennu()
    }

    /**
     * The interface's setSubtitle maps to the delegate's setSubTitle, and removeSubtitle maps to
     * removeSubTitle.
     */
    override fun setSubtitle(subtitle: String) {
        moSideBarMenuCommunication?.setSubTitle(subtitle)
    }

    override fun removeSubtitle() {
        moSideBarMenuCommunication?.removeSubTitle()
    }

    override fun removeTitle() {
        moSideBarMenuCommunication?.removeTitle()
    }

    override fun hideCompanyLogo() {
        moSideBarMenuCommunication?.hideCompanyLogo()
    }

    override fun showCompanyLogo() {
        moSideBarMenuCommunication?.showCompanyLogo()
    }

    override fun setTitle(title: String) {
        moSideBarMenuCommunication?.setTitle(title)
    }
}
