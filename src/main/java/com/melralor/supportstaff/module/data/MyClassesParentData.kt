/*
 * Serializable MooEntity pairing a nullable day string with a nullable UserClass list; both are
 * reassignable vars.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MyClassesParentData(
    var day: String?,
    var myClassesChildList: List<UserClass>?
) : MooEntity
