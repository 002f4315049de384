/*
 * Callbacks for applying a chosen filter or clearing its flag.
 */
package com.melralor.documents.templates

import com.melralor.core.ui.components.filter.FilterMutableData

interface FilterClick {
        fun filterApply(data: FilterMutableData)
        fun clearFlag()
    }
