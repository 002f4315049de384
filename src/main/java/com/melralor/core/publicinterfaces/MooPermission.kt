package com.melralor.core.publicinterfaces

/**
 * An operation and whether the current role may perform it.
 */
interface MooPermission {
    val operation: String
    val status: Boolean
}
