/*
 * Callback for the continue action of a permission explanation dialog.
 */
package com.melralor.core.ui.components.permissions

interface PermissionInfoDialogCommunication {
    fun onClickContinue()
}
