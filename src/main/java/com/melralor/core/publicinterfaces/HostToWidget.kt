package com.melralor.core.publicinterfaces

/**
 * Calls a widget host makes on its widgets: reload the data, and follow the host's resume and
 * pause.
 */
interface HostToWidget {
    fun refresh()
    fun onResume() {}
    fun onPause() {}
}
