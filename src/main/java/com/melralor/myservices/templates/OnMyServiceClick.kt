/*
 * Callback that receives the service entry, a SubList, when it is clicked.
 */
package com.melralor.myservices.templates

import com.melralor.myservices.module.data.SubList

interface OnMyServiceClick {
    fun onMyServiceItemClickListener(data: SubList)
}
