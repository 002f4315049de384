/*
 * Maps enrollment Data to itself unchanged, so the API's entity and contract stay identical.
 */
package com.melralor.subjectsenrollment.module.data.enrollment

import com.melralor.core.utils.Mapper
import com.melralor.subjectsenrollment.module.data.Data

class EnrollmentDataMapper : Mapper<Data, Data>() {
    override fun mapFrom(from: Data): Data = from
}
