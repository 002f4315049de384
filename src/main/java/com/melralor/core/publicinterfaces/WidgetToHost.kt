package com.melralor.core.publicinterfaces

import com.melralor.core.implementations.MooWidget
import com.melralor.core.ui.components.State

/**
 * The WidgetToHost interface, allows the user's widget to communicate with the host.
 */
interface WidgetToHost {
    /**
     * Method to remove a widget from the host.
     * @param widget: MooWidget
     */
    fun removeMe(widget: MooWidget)

    /**
     * Method to set the state of a widget.
     * @param widget: MooWidget
     * @param state: State
     */
    fun setState(widget: MooWidget, state: State) { }

    /**
     * Method to set the state of a widget.
     * @param widget: MooWidget
     * @param state: State
     * @param exception: Exception
     */
    fun setState(widget: MooWidget, state: State, exception: Exception? = null) { }
}
