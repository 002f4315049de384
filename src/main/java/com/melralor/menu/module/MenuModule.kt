package com.melralor.menu.module

import com.melralor.core.implementations.MooEvent

/**
 * The menu module as its templates call it.
 */
interface MenuModule {
    fun checkEvent(event: MooEvent): Boolean
    fun openSidemenu()
}
