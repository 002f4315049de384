package com.melralor.core.network.connector.zubron.utils.encryption

import com.melralor.core.security.encryption.toHexString

import java.nio.charset.Charset
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 in CBC mode for the zubron headers: the key is the SHA-256 of the secret, the IV is
 * sixteen zero bytes and the result is hex text.
 */
object AESEncryption {
    private const val CHARSET = "UTF-8"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val ALGORITHM = "AES"
    private const val ALGORITHM_DIGEST = "SHA-256"

    fun encrypt(plainText: String, secret: String): String {
        val key = MessageDigest.getInstance(ALGORITHM_DIGEST).digest(secret.toByteArray(Charset.forName(CHARSET)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM), IvParameterSpec(ByteArray(16)))
        return cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET))).toHexString()
    }
}
