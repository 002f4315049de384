/*
 * Pairs body content, which may be null, with its BodyType.
 */
package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity

data class Body(val content: String? = null, val contentType: BodyType): MooEntity
