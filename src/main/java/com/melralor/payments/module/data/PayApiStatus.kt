/*
 * Names two payment states: awaiting bank approval, and complete.
 */
package com.melralor.payments.module.data

enum class PayApiStatus {
    waitBankApproval,
    complete
}
