package com.melralor.multiconfiguration.templates.popup

/**
 * Helpers para vincular al template con el módulo controller.
 */
interface PopupController {
    /**
     * The dialog casts its template controller to this to report a selection.
     */
    fun setConfiguration(configurationId: String)
}
