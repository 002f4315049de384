package com.melralor.documents.templates

import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.documents.templates.list.ui.filter.FilterModalButtonFragment

/**
 * Callback from the bottom-sheet filter when its selection is applied or cleared.
 */
interface FilterFragmentCommunication {
    fun filterAction(
        isClear: Boolean,
        key: String,
        data: FilterMutableData,
        fragment: FilterModalButtonFragment,
        isFilterApplied: Boolean
    )
}
