package com.melralor.event.templates

/**
 * The two buttons of the module's DiscardDialogFragment: continue (create) and cancel.
 */
interface OnDialogClick {
    fun createEvent()
    fun cancelCreateEvent()
}
