/*
 * Only the no-argument show must be implemented; the UserClass overload defaults to nothing.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.supportstaff.module.data.UserClass

interface MyClassesTemplate {
    fun show(data: UserClass) {}
    fun show()
}
