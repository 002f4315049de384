package com.melralor.multiprofile.templates.popup

/**
 * What the popup asks of its template controller.
 */
interface PopupController {
    fun setRole(roleId: String)
}
