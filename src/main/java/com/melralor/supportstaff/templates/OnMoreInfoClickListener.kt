/*
 * Pairs a component click callback with a lookup that maps a string key to an Int.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.Component

interface OnMoreInfoClickListener {
    fun onClickMoreInfo(data: Component)
    fun getImageMooFragment(key: String): Int
}
