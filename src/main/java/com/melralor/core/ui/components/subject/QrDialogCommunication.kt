/*
 * Callback that carries a QR button's bundle, or reports a tap outside the picker.
 */
package com.melralor.core.ui.components.subject

import android.os.Bundle

interface QrDialogCommunication {
    fun onQrButtonClicked(bundle: Bundle)
    fun subjectPickerClickOutside()
}
