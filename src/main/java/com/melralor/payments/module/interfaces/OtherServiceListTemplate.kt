/*
 * Contract for a screen part that displays the other services list.
 */
package com.melralor.payments.module.interfaces

interface OtherServiceListTemplate{
    fun showOtherServiceList()
}
