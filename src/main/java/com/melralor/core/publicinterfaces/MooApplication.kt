package com.melralor.core.publicinterfaces

/**
 * initialize returns nothing; only start reports whether startup succeeded.
 */
interface MooApplication {
    /**
     * Initialize the application and prepare it for use
     */
    fun initialize()

    /**
     * Method to call to start the moola core application.
     *
     * @return true if it started successfully.
     */
    fun start(): Boolean
}
