/*
 * Pairs a readable error message with the exception that caused it.
 */
package com.melralor.termsconditions.module.data

data class Error(
    val message: String,
    val exception: Exception
)
