/*
 * Passes the decoded publish-grade reply through unchanged, returning that same instance.
 */
package com.melralor.supportstaff.module.data.publishGrade

import com.melralor.core.utils.Mapper

class PublishGradeDataMapper :
    Mapper<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade>() {
    override fun mapFrom(from: PublishGradeAPI.PublishGrade) = from
}
