/*
 * Three categories that a network failure can be sorted into.
 */
package com.melralor.core.network.publicinterfaces

enum class ErrorType {
    NETWORK_CONNECTION_ERROR,
    SERVER_ERROR,
    UNKNOWN
}
