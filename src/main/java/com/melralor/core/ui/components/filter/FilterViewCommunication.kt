/*
 * Callback from a filter view: an apply or clear with its data, or a tap outside it.
 */
package com.melralor.core.ui.components.filter

interface FilterViewCommunication {
    fun filterAction(isClear: Boolean, data: FilterMutableData)
    fun filterClickOutside()
}
