/*
 * Names whose strings key the payments module's screen template controllers.
 */
package com.melralor.payments.module

enum class Templates {
    list,
    selectionList,
    summary,
    accountStatus,
    generalDetails,
    summaryAbono,
    status
}
