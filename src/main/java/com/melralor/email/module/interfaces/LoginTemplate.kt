package com.melralor.email.module.interfaces

/** The (debug) Outlook login template. */
interface LoginTemplate {
    fun show(data: String)
}
