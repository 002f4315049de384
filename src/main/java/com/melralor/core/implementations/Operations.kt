package com.melralor.core.implementations

/**
 * The permission operation in String format
 * @return operation
 *
 * Implemented to create strings from enum types
 * @return name String Enum name
 */
interface Operations {
    /**
     * Implemented by the enum's own final name (a default body here would clash with it).
     */
    val name: String
}
