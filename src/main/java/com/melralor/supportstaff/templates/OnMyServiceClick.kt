/*
 * Declares one callback that receives the SubList entry of the service item that was clicked.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.SubList

interface OnMyServiceClick {
    fun onMyServiceItemClickListener(data: SubList)
}
