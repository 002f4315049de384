/*
 * Single-method callback contract that is handed a MooContext through onContextRequest.
 */
package com.melralor.core.publicinterfaces.listeners

import com.melralor.core.implementations.MooContext

interface ContextListener {
    fun onContextRequest(context: MooContext)
}
