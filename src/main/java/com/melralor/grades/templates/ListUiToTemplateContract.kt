/*
 * Reports the chosen subject grade with the subject contexts that go with it.
 */
package com.melralor.grades.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGrade

interface ListUiToTemplateContract {
    fun selectedSubject(data: SubjectGrade, list: List<SubjectContext>)
}
