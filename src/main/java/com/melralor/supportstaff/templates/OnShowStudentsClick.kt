/*
 * Declares one callback that receives the Component whose students should be shown.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.Component

interface OnShowStudentsClick {
    fun onShowStudents(data: Component)
}
