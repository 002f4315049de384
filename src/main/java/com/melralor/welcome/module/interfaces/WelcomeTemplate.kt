package com.melralor.welcome.module.interfaces

/**
 * The module shows its template through this.
 */
interface WelcomeTemplate {
    fun show()
}
