/*
 * Pairs a nullable address string with a nullable name as a MooEntity.
 */
package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity

data class Recipient(
    val address: String?,
    val name: String?
): MooEntity
