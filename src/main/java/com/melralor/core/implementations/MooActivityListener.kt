package com.melralor.core.implementations

/**
 * Listener of one activity's lifecycle, handed to the Navigator; each step does nothing unless
 * overridden.
 */
abstract class MooActivityListener {
    open fun onCreated() {}
    open fun onStarted() {}
    open fun onResumed() {}
}
