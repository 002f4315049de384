package com.melralor.core.menu

import androidx.appcompat.app.AppCompatActivity

/**
 * Implemented by the side-menu module; MooSideBarMenuController forwards the header calls to it.
 */
interface MooSideBarMenuComunication {
    fun initSideMenu(activity: AppCompatActivity, title: String?)
    fun enableSideMenu()
    fun disableSideMennu()
    fun setSubTitle(subTitle: String)
    fun removeSubTitle()
    fun removeTitle()
    fun hideCompanyLogo()
    fun showCompanyLogo()
    fun setTitle(title: String)
}
