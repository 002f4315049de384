/*
 * Declares one callback that passes the subject context chosen in a dialog.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext

interface SubjectDialogItemClick {
    fun sendDialogSubjectData(subjectContext: SubjectContext)
}
