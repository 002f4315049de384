package com.melralor.core.ui.components

/**
 * Only onClickContinue() and onClickDiscard() need implementing; the other callbacks do nothing
 * unless overridden.
 */
interface CreateOrDiscardDialogCommunication {
    fun onClickContinue()

    /**
     * flag to identify the permission type from request code and performing required action
     * @param requestCode
     */
    fun onClickContinue(requestCode: String) {}
    fun onClickDiscard()

    /**
     * function is called when user click on allow permission button
     * @param permissionType type of permission request popup
     */
    fun onClickAllowPermission(permissionType: String) {}

    /**
     * navigate to app settings, so user can manually allow permissions
     */
    fun navigateToAppSettings() {}
}
