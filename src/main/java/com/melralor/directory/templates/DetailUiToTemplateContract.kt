/*
 * Callbacks from a detail UI that pass a clicked email or phone string.
 */
package com.melralor.directory.templates

interface DetailUiToTemplateContract {
    fun onClickEmail(email: String)
    fun onClickPhoneNumber(phoneNumber: String)
}
