/*
 * Declares two staff-list callbacks: one passes a chosen Filter, the other a URL that may be null.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.Filter

interface StaffListAdapterClick {
    fun onItemClick(filter: Filter)
    fun onOpenBrowser(url: String?)
}
