/*
 * Callback that receives the account data of the role the user picked.
 */
package com.melralor.core.ui.components.myaccount

interface RoleClick {
    fun clickOnRole(data: MyAccountData)
}
