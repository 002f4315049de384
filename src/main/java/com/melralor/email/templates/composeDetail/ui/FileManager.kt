/*
 * Keeps the attachments chosen for a message and a running byte total of them, so callers can
 * check hasSizeAvailable before addFile to stay within the limit.
 */
package com.melralor.email.templates.composeDetail.ui

import com.melralor.email.module.data.Attachment

class FileManager {

    // maximum total size of all attachments, in bytes
    val MAX_SIZE = 3000 * 1024L

    var totalSize = 0L
        private set

    val files = mutableListOf<Attachment>()

    fun hasSizeAvailable(sizeFile: Long): Boolean {
        // MAX_SIZE is 3,072,000 bytes, and a file that exactly fills the remaining space still
        // passes.
        return totalSize + sizeFile <= MAX_SIZE
    }

    fun addFile(attachmentVO: Attachment) {
        files.add(attachmentVO)
        totalSize += attachmentVO.size
    }

    fun removeFile(attachmentVO: Attachment) {
        files.remove(attachmentVO)
        totalSize -= attachmentVO.size
    }

    fun clearFiles() {
        files.clear()
        totalSize = 0
    }
}
