/*
 * Generic reads, plus create, update and delete that report success as booleans.
 */
package com.melralor.core.publicinterfaces

interface MooDataSource {
    fun <T> get(): T
    fun <T> getAll(): List<T>
    fun create(): Boolean
    fun update(): Boolean
    fun delete(): Boolean
}
