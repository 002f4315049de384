/*
 * Wraps a possibly null value; hasValue is false for empty() and also for of(null), since it only
 * checks the stored value.
 */
package com.melralor.core.utils

class Optional<T> {
    val value: T?

    constructor(value: T) {
        this.value = value
    }

    constructor() {
        value = null
    }

    companion object {
        fun <T> of(value: T) : Optional<T> {
            return Optional(value)
        }

        fun <T> empty() : Optional<T> {
            return Optional()
        }
    }

    fun hasValue() = value != null
}
