/*
 * Role picker callback: a chosen role with its account data, or a tap outside the picker.
 */
package com.melralor.core.ui.components.myaccount

interface RoleViewCommunication {
    fun clickOnRole(data: MyAccountData)
    fun clickOutside()
}
