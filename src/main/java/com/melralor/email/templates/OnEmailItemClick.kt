/*
 * Callbacks for list rows: opening a message, or deleting by row position; both do nothing by
 * default.
 */
package com.melralor.email.templates

import com.melralor.email.module.data.Message

interface OnEmailItemClick {
    fun onEmailItemClickListener(item: Message) {}
    fun onEmailItemDeleteListener(position: Int) {}
}
