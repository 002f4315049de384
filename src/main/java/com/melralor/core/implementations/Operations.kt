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
     * Only enums can implement this safely; any other implementer throws ClassCastException when
     * name is read.
     */
    val name: String
        get() = (this as Enum<*>).name
}
