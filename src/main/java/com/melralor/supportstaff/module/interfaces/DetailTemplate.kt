/*
 * Single-method contract for displaying a detail view; it takes no arguments.
 */
package com.melralor.supportstaff.module.interfaces

interface DetailTemplate {
    fun showDetail()
}
