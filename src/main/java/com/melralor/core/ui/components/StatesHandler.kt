/*
 * Lets UI components take a State, with an optional message, data flag and exception.
 */
package com.melralor.core.ui.components

interface StatesHandler {
    fun setState(state: State, message: String? = null, hasData: Boolean = false) {}

    fun setState(state: State, message: String? = null, hasData: Boolean = false, exception: Exception? = null) {}
}
