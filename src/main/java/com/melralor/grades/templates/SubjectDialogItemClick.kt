/*
 * Sends back the subject context chosen in the subject dialog.
 */
package com.melralor.grades.templates

import com.melralor.core.implementations.context.SubjectContext

interface SubjectDialogItemClick {
    fun sendDialogSubjectData(subjectContext: SubjectContext)
}
