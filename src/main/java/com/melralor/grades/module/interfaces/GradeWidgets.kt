/*
 * Grade widget callback: show takes repository communication; error does nothing by default.
 */
package com.melralor.grades.module.interfaces

interface GradeWidgets {
    fun show(gradeWidgetRepositoryCommunication: WidgetRepositoryCommunication)

    fun error(error: String) {}
}
