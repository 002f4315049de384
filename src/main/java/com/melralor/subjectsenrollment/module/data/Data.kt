/*
 * Bundles a program, academic details, messages, subjects and urls into one serializable entity.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    var program: Program,
    var academicInfo: List<AcademicInfo>,
    var messages: Array<String>,
    var subjects: List<Subjects>,
    val urls: Urls
) : MooEntity
