/*
 * Callback for applying filter data or for clearing the filter's flag.
 */
package com.melralor.core.ui.components.filter

interface FilterClick {
    fun filterApply(data: FilterMutableData)
    fun clearFlag()
}
