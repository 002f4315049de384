package com.melralor.core.publicinterfaces

// Interface for resetting values.
interface ResettableAnalyticsCommunication: AnalyticsCommunication {
    /**
     * Implementers must define both resets; the parent's setters still default to no-ops.
     */
    fun resetUserProperty(name: String)
    fun resetUserId()
}
