/*
 * Serializable record pairing a nullable day label with a nullable, reassignable list of UserClass
 * entries for that day.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MyClassesParentData(
    var day: String?,
    var myClassesChildList: List<UserClass>?
) : MooEntity
