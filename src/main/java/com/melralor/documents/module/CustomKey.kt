/*
 * Enum whose names serve as keys into the module's custom configuration.
 */
package com.melralor.documents.module

enum class CustomKey {
    sourceId
}
