/*
 * Serializable MooEntity holding a nullable name, a required category id and nullable SubList
 * entries.
 */
package com.melralor.myservices.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ServiceList(
    var name: String?,
    var categoryId: String,
    var list: List<SubList>?
) : MooEntity
