/*
 * Encrypts and decrypts byte arrays with an AES key that is kept in shared preferences only as
 * RSA-wrapped Base64 text. Construction stores a wrapped key under the alias if none exists. Each
 * cipher request then reads that entry through the masterKey getter and unwraps it with Rsa. The
 * same alias names both the preference entry and the Rsa key pair.
 */
package com.melralor.core.security.encryption.algorithm

import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class Aes(context: Context, private val masterKeyAlias: String, prefName: String? = null) {
    companion object {
        private const val ALGORITHM = "AES"
        private const val ALGORITHM_MODE_PADDING =
            "$ALGORITHM/ECB/PKCS7Padding"
    }

    private val rsa = Rsa(context, masterKeyAlias)

    /**
     * A null prefName selects the default preferences file; otherwise a named file is opened with
     * mode 0, which is private.
     */
    private val sharedPreferences =
        if (prefName == null) PreferenceManager.getDefaultSharedPreferences(context)
        else context.getSharedPreferences(prefName, 0)

    // Stored key is decrypted on each access; an undecryptable key is replaced by a new one.
    private val masterKey: SecretKey?
        get() {
            val encryptedKeyB64 =
                sharedPreferences.getString(masterKeyAlias, null)

            return if (encryptedKeyB64 != null) {
                try {
                    getDecryptedKey(encryptedKeyB64)
                } catch (e: Exception) {
                    // The replacement key is stored over the old entry, so payloads encrypted
                    // earlier can no longer be decrypted here.
                    generateNewKey()
                }
            } else {
                // With no stored entry the getter yields null, and getCipher passes that null to
                // Cipher.init.
                null
            }
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so rsa and
     * sharedPreferences already exist when generateNewKey runs.
     */
    init {
        if (!sharedPreferences.contains(masterKeyAlias))
            generateNewKey()
    }

    private fun generateNewKey(): SecretKey {
        val masterKey = KeyGenerator.getInstance(ALGORITHM)
        masterKey.init(256) // The AES key size in number of bits

        val generatedKey = masterKey.generateKey()
        // The 32 raw key bytes are wrapped with the RSA public key before storage; apply writes
        // asynchronously.
        val encryptedKeyB64 =
            Base64.encodeToString(rsa.encrypt(generatedKey.encoded), Base64.DEFAULT)
        val sharedPreferencesEdit = sharedPreferences.edit()
        sharedPreferencesEdit.putString(masterKeyAlias, encryptedKeyB64)
        sharedPreferencesEdit.apply()

        return generatedKey
    }

    private fun getDecryptedKey(encodedKey: String): SecretKey {
        val encrypted = Base64.decode(encodedKey, Base64.DEFAULT)
        val decrypted = rsa.decrypt(encrypted)

        return SecretKeySpec(decrypted, ALGORITHM)
    }

    fun getCipher(mode: Int = Cipher.ENCRYPT_MODE): Cipher {
        val cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING)
        cipher.init(mode, masterKey)

        return cipher
    }

    fun encrypt(bytes: ByteArray): ByteArray {
        val cipher = getCipher()
        return cipher.doFinal(bytes)
    }

    /**
     * Kotlin's toByteArray encodes the text as UTF-8.
     */
    fun encrypt(text: String) = encrypt(text.toByteArray())

    /**
     * The payload must come from encrypt made with the same stored key, or doFinal throws.
     */
    fun decrypt(payload: ByteArray): ByteArray {
        val cipher = getCipher(Cipher.DECRYPT_MODE)
        return cipher.doFinal(payload)
    }
}
