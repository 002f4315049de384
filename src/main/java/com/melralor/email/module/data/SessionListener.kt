package com.melralor.email.module.data

/** Told the outcome of an interactive sign-in: (true, false) success, (false, false) error, (false, true) cancelled. */
interface SessionListener {
    fun onSignIn(status: Boolean, cancel: Boolean)
}
