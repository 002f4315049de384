/*
 * Takes raw data through init, then hands values back by key, untyped.
 */
package com.melralor.core.publicinterfaces

interface MooDSResponse {
    fun init(data: Any?)
    fun get(key: String): Any?
}
