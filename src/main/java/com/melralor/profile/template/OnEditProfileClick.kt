/*
 * Callback that receives the full edited list, or a single entry the user removes.
 */
package com.melralor.profile.template

import com.melralor.profile.module.data.ListData

interface OnEditProfileClick {
    fun getUpdatedData(data: List<ListData>, updateAdapter: Boolean = false)
    fun removeData(data: ListData)

}
