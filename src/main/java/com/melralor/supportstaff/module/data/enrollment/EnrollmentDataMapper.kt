/*
 * Identity mapper that returns the parsed EnrollmentData instance itself, so input and output
 * types match.
 */
package com.melralor.supportstaff.module.data.enrollment

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.EnrollmentData

class EnrollmentDataMapper
    : Mapper<EnrollmentData, EnrollmentData>() {

    override fun mapFrom(from: EnrollmentData): EnrollmentData = from
}
