/*
 * Callback passing the clicked role's MyAccountData to its listener.
 */
package com.melralor.settings.templates.myAccount.ui

import com.melralor.core.ui.components.myaccount.MyAccountData

interface MyAccountAdapterContract {
    fun onRoleClick(data: MyAccountData)
}
