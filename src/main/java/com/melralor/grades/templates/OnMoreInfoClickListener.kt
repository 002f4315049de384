/*
 * Asks for more info on a component; resolves an image key to an Int.
 */
package com.melralor.grades.templates

import com.melralor.grades.module.data.Component

interface OnMoreInfoClickListener {
    fun onClickMoreInfo(data: Component)
    fun getImageMooFragment(key: String): Int
}
