/*
 * Callback fired when the "more detail" control is clicked.
 */
package com.melralor.core.ui.components.moreDetail

interface MoreDetailCommunication {
    fun onMoreDetailClick()
}
