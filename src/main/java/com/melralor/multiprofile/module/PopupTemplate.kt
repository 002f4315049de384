package com.melralor.multiprofile.module

import com.melralor.core.implementations.MooRole

/**
 * The popup template: the user's roles, with the current one named apart.
 */
interface PopupTemplate {
    fun show(roles: List<MooRole>, currentRole: MooRole)
}
