/*
 * Declares the agree, disagree and logout actions, where agree and disagree take a from string.
 */
package com.melralor.termsconditions.module.interfaces

interface TermsConditionsModule {
    fun agree(from: String)
    fun disAgree(from: String)
    fun doLogout()
}
