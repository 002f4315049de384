/*
 * This is the contract a list template fulfils: display the user's roles, with or without a
 * warning.
 */
package com.melralor.multiprofile.module

import com.melralor.core.implementations.MooRole

interface ListTemplate {
    fun show(roles: List<MooRole>, showWarning: Boolean)
}
