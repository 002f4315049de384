package com.melralor.multiprofile.templates.list

/**
 * What the list screen asks of its template controller.
 */
interface ListController {
    fun setRole(roleId: String)
}
