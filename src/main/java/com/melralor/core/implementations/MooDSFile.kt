/*
 * Reads the whole file at a path as raw bytes; if reading throws IOException, read logs it and
 * returns null. Subclasses may override read.
 */
package com.melralor.core.implementations

import java.io.File
import java.io.IOException

open class MooDSFile(protected val filePath: String, protected val type: String) {

    open fun read(): Any? {
        return try {
            val file = File(filePath)
            val fileBytes: ByteArray = file.readBytes()
            fileBytes
        } catch (e: IOException){

            MooLog.i("IOException", "Error")
            return null
        }
    }

}
