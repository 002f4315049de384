package com.melralor.welcome.module.interfaces

/**
 * Actions the welcome template asks of its module; both end the carousel.
 */
interface WelcomeModule {
    fun skip()
    fun nextScreen()
}
