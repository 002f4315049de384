/*
 * Identity mapping: mapFrom returns the very PublishGrade instance it receives, unchanged.
 */
package com.melralor.grades.module.data.publishGrade

import com.melralor.core.utils.Mapper

class PublishGradeDataMapper : Mapper<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade>() {
    override fun mapFrom(from: PublishGradeAPI.PublishGrade): PublishGradeAPI.PublishGrade {
        return from
    }
}
