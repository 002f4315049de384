package com.melralor.core.implementations

/**
 * A context a module hands to another: its token and the type it is registered under.
 */
interface BaseContext {
    val token: String
    val type: String
}
