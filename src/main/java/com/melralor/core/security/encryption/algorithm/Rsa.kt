/*
 * Keeps an RSA key pair in the Android Keystore under the given alias and uses it to wrap and
 * unwrap small byte arrays. Construction creates the pair when the alias is absent, certified by
 * the spec from getKeyPairGeneratorSpec. encrypt takes the public key from the entry's certificate
 * and decrypt uses its private key. Each method reloads the keystore on every call. Aes uses this
 * class to protect its stored key.
 */
package com.melralor.core.security.encryption.algorithm

import android.content.Context
import android.security.KeyPairGeneratorSpec

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import java.util.Calendar

import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class Rsa(private val context: Context, private val masterKeyAlias: String) {
    companion object {
        private const val ALGORITHM = "RSA"
        private const val KEYSTORE_TYPE = "AndroidKeyStore"
        private const val ALGORITHM_MODE_PADDING = "$ALGORITHM/ECB/PKCS1Padding"
    }

    init {
        val keyStore = KeyStore.getInstance(KEYSTORE_TYPE)
        // The AndroidKeyStore must be loaded, with a null parameter, before aliases can be
        // queried.
        keyStore.load(null)

        if (!keyStore.containsAlias(masterKeyAlias)) {
            val spec = getKeyPairGeneratorSpec()

            val gen = KeyPairGenerator.getInstance(ALGORITHM, KEYSTORE_TYPE)
            gen.initialize(spec)
            // The keystore keeps the generated pair under the alias, so the returned pair is not
            // stored.
            gen.genKeyPair()
        }

    }

    fun getKeyPairGeneratorSpec(): KeyPairGeneratorSpec {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from now until twenty years later.
        end.add(Calendar.YEAR, 20)

        return KeyPairGeneratorSpec.Builder(context)
            .setAlias(masterKeyAlias)
            .setSubject(X500Principal("CN=$masterKeyAlias CA Certificate"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()
    }

    fun encrypt(bytes: ByteArray): ByteArray {
        val keyStore = KeyStore.getInstance(KEYSTORE_TYPE)
        val cipher: Cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING)
        keyStore.load(null)

        // The cast throws if the alias holds no private key entry.
        val privateKeyEntry = keyStore.getEntry(masterKeyAlias, null) as KeyStore.PrivateKeyEntry
        val publicKey = privateKeyEntry.certificate.publicKey

        cipher.init(Cipher.ENCRYPT_MODE, publicKey as RSAPublicKey)
        // With PKCS#1 padding the input can be at most the modulus length minus 11 bytes, and the
        // 32-byte AES key fits within that.
        return cipher.doFinal(bytes)
    }

    fun decrypt(payload: ByteArray): ByteArray {
        val keyStore = KeyStore.getInstance(KEYSTORE_TYPE)
        val cipher: Cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING)
        keyStore.load(null)

        val privateKeyEntry = keyStore.getEntry(masterKeyAlias, null) as KeyStore.PrivateKeyEntry
        // Only the keystore uses the private key here; its material is never read out.
        cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        return cipher.doFinal(payload)
    }
}
