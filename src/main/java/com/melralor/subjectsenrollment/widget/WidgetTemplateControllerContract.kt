/*
 * Lets the widget view ask its controller to open the detail screen.
 */
package com.melralor.subjectsenrollment.widget

interface WidgetTemplateControllerContract {
    fun loadDetailView()
}
