/*
 * Declares three constants, OK, NOK and ERR, with no fields or behavior.
 */
package com.melralor.payments.module.data

enum class PaidApiStatus {
    OK,
    NOK,
    ERR
}
