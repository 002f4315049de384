/*
 * Verifies a string's MD5 or SHA-256 digest against a hex checksum.
 */
package com.melralor.core.utils

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.verifyHash(checksum : String, algorithm: CheckSum.Algorithm) : Boolean {
    val messageDigest = when(algorithm){
        CheckSum.Algorithm.MD5 -> MessageDigest.getInstance("MD5")
        CheckSum.Algorithm.SHA256 -> MessageDigest.getInstance("SHA-256")
    }

    // The digest is lowercase hex, and the case-insensitive compare also accepts uppercase
    // checksums.
    return messageDigest.digest(this.toByteArray()).toHex().equals(checksum, true)
}

/**
 * %02x pads each byte to two digits, e.g. 10 becomes 0a.
 */
@Throws(IOException::class)
fun ByteArray.toHex() : String = joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
