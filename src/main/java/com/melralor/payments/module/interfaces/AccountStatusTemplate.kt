/*
 * Contract for a screen part that can display the account status.
 */
package com.melralor.payments.module.interfaces

interface AccountStatusTemplate{
    fun showAccountStatus()
}
