/*
 * Lists the four categories a DatasourceException can be tagged with.
 */
package com.melralor.core.datasources.error

enum class ErrorType {
    NETWORK,
    MAINTENANCE,
    BLOCKED,
    LOCAL
}
