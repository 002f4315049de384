/*
 * Declares showing the template for a from string, and showing progress.
 */
package com.melralor.termsconditions.module.interfaces

interface TermsConditionsTemplate {
    fun show(from: String)
    fun showProgress()
}
