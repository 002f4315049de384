/*
 * Popup callbacks: apply and clear default to doing nothing, while cancel and outside taps must be
 * implemented.
 */
package com.melralor.core.ui.components.genericPopup

interface GenericPopupCommunication {
    fun onApplyClick() {}
    fun onClearClick() {}
    fun onCancelButtonClick()
    fun genericPopupClickOutside()
}
