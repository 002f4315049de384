/*
 * Declares the single call that shows a module's detail screen.
 */
package com.melralor.subjectsenrollment.module

interface DetailTemplate {
    fun showDetail()
}
