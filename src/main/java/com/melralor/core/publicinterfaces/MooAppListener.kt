package com.melralor.core.publicinterfaces

/**
 * MooAppListener interface, this is the interface that is mainly used to initialize the Melralor environment.
 * This must be called before anything else is done.
 */
interface MooAppListener {
    /**
     * onCreate, first events to happen in the Moo environment.
     */
    fun onCreate()

    /**
     * onStart, we validate and add all widgets necessary.
     */
    fun onStart()

    /**
     * onBeforeStart, the contract to ensure the configurations are set.
     */
    suspend fun onBeforeStart()

}
