/*
 * Names the two checksum algorithms used here, MD5 and SHA256.
 */
package com.melralor.core.utils

object CheckSum {

    enum class Algorithm {
        MD5, SHA256
    }
}
