/*
 * Callback that passes one row's edited child list upward, with its row position.
 */
package com.melralor.profile.template

import com.melralor.profile.module.data.ListData

interface OnEditProfileAdapterClick {
    fun getUpdatedAdapterData(data: List<ListData>, pos: Int, updateAdapter: Boolean = false)

}
