package com.melralor.email.templates

/** The button of an attachment row (download in a detail, remove in a compose). */
interface OnAttachBtnClick {
    fun onAttachItemBtnClick(position: Int)
}
