/*
 * Transcript view contract with two no-argument display methods, both empty by default.
 */
package com.melralor.supportstaff.module.interfaces

interface TranscriptTemplate {
    fun showDetail() {}
    fun show() {}
}
