/*
 * Encrypts and decrypts strings with AES in CBC mode, using the SHA-256 digest of a passphrase as
 * the key. Neither method keeps state: each call builds its own digest, key, cipher and IV.
 * Encrypt returns hex text through toHexString. Any failure in either method is printed and then
 * rethrown as a plain Exception without its cause.
 */
package com.melralor.core.network.connector.passport.utils

import com.melralor.core.security.encryption.toByteArray
import com.melralor.core.security.encryption.toHexString

import java.nio.charset.Charset
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Aes256Cbc {
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private const val CHARSET = "UTF-8"
    private const val ALGORITHM_DIGEST = "SHA-256"
    fun encrypt( plainText: String, passphrase: String): String {
        return try {
            // do digest for passphrase
            val key = MessageDigest.getInstance(ALGORITHM_DIGEST).digest(passphrase.toByteArray(Charset.forName(CHARSET)))
            val secretKey: SecretKey = SecretKeySpec(key, ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Sixteen bytes, one AES block, each 0x30; decrypt builds the same IV.
            val initVector = ByteArray(16) { 0x30 }
            val iv = IvParameterSpec(initVector)

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            // Padding rounds up to whole 16-byte blocks, so 5 UTF-8 bytes become 16 ciphertext
            // bytes, or 32 hex characters.
            val cipherText = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET)))
            cipherText.toHexString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Every cause ends with this same message.
            throw Exception("wrong input")
        }
    }

    fun decrypt(encryptedText: String, passphrase: String): String {
        return try {
            val key = MessageDigest.getInstance(ALGORITHM_DIGEST).digest(passphrase.toByteArray(Charset.forName(CHARSET)))
            val secretKey: SecretKey = SecretKeySpec(key, ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val initVector = ByteArray(16) { 0x30 }
            val iv = IvParameterSpec(initVector)
            val encrypted: ByteArray = encryptedText.toByteArray()
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            val original: ByteArray = cipher.doFinal(encrypted)
            String(original, Charset.forName(CHARSET))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A bad passphrase, bad padding or wrong-length input all surface as this one message.
            throw Exception("wrong key")
        }
    }
}
