/*
 * Encrypts and decrypts strings with AES in CBC mode, always deriving the 32-byte key by hashing a
 * secret with SHA-256. encrypt and decrypt share a passphrase key and a layout where the first 16
 * bytes carry the IV. getCipher instead keys from the package name and takes its IV from the
 * build's version code, so its output repeats for one build and changes with the version.
 */
package com.melralor.core.configuration.utils

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.security.encryption.toByteArray
import com.melralor.core.security.encryption.toHexString

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Simple library for the "Advanced Encryption Standard" (AES-256 in CBC mode).
 */
object Aes256Cbc {
    private const val CHARSET = "UTF-8"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private const val ALGORITHM = "AES"
    private const val ALGORITHM_DIGEST_AES = "SHA-256"
    private const val ALGORITHM_DIGEST_MD5 = "MD5"

    /**
     * Hashing the passphrase gives a 32-byte key, so a passphrase of any length selects AES-256,
     * and a fresh random IV per call makes the same input encrypt differently each time.
     */
    fun encrypt(plainText: String, passphrase: String): String {
        return try {
            val key =
                MessageDigest.getInstance(ALGORITHM_DIGEST_AES).digest(passphrase.toByteArray(Charset.forName(CHARSET)))
            val secretKeySpec = SecretKeySpec(key, ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParams = IvParameterSpec(ByteArray(16).also { SecureRandom().nextBytes(it) })
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParams)
            val cipherText = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET)))
            // The random IV leads the ciphertext, for decrypt to read back
            (ivParams.iv + cipherText).toHexString()
        } catch (e: Exception) {
            // Any failure, even a missing algorithm, reaches the caller only as this generic
            // message, because the cause is printed and not attached.
            e.printStackTrace()
            throw  Exception("wrong input")
        }
    }

    fun decrypt(encryptedText: String, passphrase: String): String {
        return try {
            val key =
                MessageDigest.getInstance(ALGORITHM_DIGEST_AES).digest(passphrase.toByteArray(Charset.forName(CHARSET)))
            val secretKeySpec = SecretKeySpec(key, ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val encrypted = encryptedText.toByteArray()
            // The first 16 bytes are the IV and the rest is ciphertext, so input shorter than 16
            // bytes fails and ends in the catch below.
            val ivParams = IvParameterSpec(encrypted, 0, 16)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParams)
            val decrypted = cipher.doFinal(encrypted, 16, encrypted.size - 16)
            String(decrypted, Charset.forName(CHARSET))
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("wrong key")
        }
    }

    /**
     * Get the cipher for the given mode.
     *
     * @return cipher initialised with the application key for the given mode.
     */
    fun getCipher(mode: Int = Cipher.ENCRYPT_MODE): Cipher {
        val aesKey = MessageDigest.getInstance(ALGORITHM_DIGEST_AES).digest(
            AndroidApplication.applicationContext().packageName.toByteArray(Charset.forName(CHARSET))
        )
        // MD5 output is 16 bytes, exactly the block size an AES IV needs.
        val ivs =
            MessageDigest.getInstance(ALGORITHM_DIGEST_MD5).digest(BuildConfig.VERSION_CODE.toString().toByteArray(Charset.forName(CHARSET)))
        val key = SecretKeySpec(aesKey, ALGORITHM)
        val ivp = IvParameterSpec(ivs)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, key, ivp)
        return cipher
    }
}
