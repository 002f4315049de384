/*
 * Lets a template be shown either by orientation or for one class.
 */
package com.melralor.myclasses.module.interfaces

import com.melralor.myclasses.module.data.UserClass

interface MyClassesTemplate {
    fun show(isLandscape: Boolean)
    fun show(data: UserClass) {}
}
