/*
 * Callback for a chosen subject context, or for a tap outside the subject picker.
 */
package com.melralor.core.ui.components.subject

import com.melralor.core.implementations.context.SubjectContext

interface SubjectPickerCommunication {
    fun onSubjectClick(subjectContext: SubjectContext)
    fun subjectPickerClickOutside()
}
