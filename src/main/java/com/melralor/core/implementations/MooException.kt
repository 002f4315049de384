/*
 * An open base exception built from a message, a cause, or both.
 */
package com.melralor.core.implementations

open class MooException : Exception {

    constructor(error: Throwable) : super(error) {}

    constructor(message: String) : super(message) {}

    constructor(message: String, e: Throwable?) : super(message, e) {}
}
