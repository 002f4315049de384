package com.melralor.core.menu

/**
 * Header calls a screen makes on the side menu: title, subtitle, logo and whether it opens.
 */
interface MooHeaderMenuComminication {
    fun enableSideMenu()
    fun disableSideMennu()
    fun setSubtitle(subtitle: String)
    fun removeSubtitle()
    fun removeTitle()
    fun hideCompanyLogo()
    fun showCompanyLogo()
    fun setTitle(title: String)
}
