package com.melralor.multiconfiguration.module.interfaces

import com.melralor.core.implementations.MooRole

/**
 * The module controller casts its popup template controller to this before showing.
 */
interface PopupTemplate {
    /**
     * Mostramos un diálogo con la opción de multiconfiguración.
     */
    fun show(role: MooRole)
}
