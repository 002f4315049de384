/*
 * Declares three optional show entry points, each defaulting to doing nothing.
 */
package com.melralor.transcript.module.interfaces

import com.melralor.transcript.module.data.Program

interface TranscriptTemplate {
    fun show() {}
    fun show(program: Program) {}
    fun show(url: String) {}
}
