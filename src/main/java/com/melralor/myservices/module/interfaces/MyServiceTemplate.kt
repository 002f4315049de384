/*
 * Templates override only the show variant they use, since both default to no-ops.
 */
package com.melralor.myservices.module.interfaces

import com.melralor.myservices.module.data.SubList

interface MyServiceTemplate {
    fun show() {}
    fun show(data: SubList) {}
}
