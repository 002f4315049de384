package com.melralor.core.security.encryption

import android.content.Context
import androidx.security.crypto.MasterKeys
import com.melralor.core.implementations.AndroidApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Each instance wraps one file with Jetpack Security encryption.
 */
class MooEncryptedFile constructor(file: File, private val keyAlias: String = DEFAULT_KEY_ALIAS ) {

    companion object {
        /**
         * Default key alias.
         */
        const val DEFAULT_KEY_ALIAS = "__melralor_security_encrypted_file_keyalias__"
    }

    /**
     * Fallback built on [EncryptedFile].
     */
    private var encryptedFileApi21: EncryptedFile? = null

    /**
     * Uses Jetpack Security (which under the hood uses the
     * Android Security APIs) for encryption.
     */
    private lateinit var encryptedFileApi23: androidx.security.crypto.EncryptedFile

    init {
        val context: Context = AndroidApplication.applicationContext()

        // Returns the alias of an AES-256-GCM key in the Android Keystore and creates it on first
        // call. The same master key is shared by every instance; it guards each key alias's keyset.
        val mainKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Only the Jetpack path is built, so openFileInput and openFileOutput always go through
        // encryptedFileApi23.
        buildApi23(context, file, mainKeyAlias)
    }

    /**
     * Constructs this class using SDK 23 and above functionality.
     */
    private fun buildApi23(context: Context, file: File, mainKeyAlias: String) {
        // The file is encrypted in 4 KB streaming segments with keys derived by HKDF. Jetpack's
        // openFileOutput throws if the file already exists.
        encryptedFileApi23 = androidx.security.crypto.EncryptedFile.Builder(
                file,
                context,
                mainKeyAlias,
                androidx.security.crypto.EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).apply {
                // The default alias keeps the library's default keyset, so files written under it stay readable.
                if (keyAlias != DEFAULT_KEY_ALIAS) setKeysetAlias(keyAlias)
        }.build()
    }

    /**
     * Constructs this class using SDK < 23 functionality.
     */
    private fun buildApi21(context: Context, file: File, mainKeyAlias: String) {
        encryptedFileApi21 = EncryptedFile.Builder(
                context, file, mainKeyAlias).build()
    }

    /**
     * Opens the encrypted file for reading, the returned [FileInputStream] will transparently decrypt the file.
     *
     * @throws GeneralSecurityException when a problem occurred with Keyset generations or when an
     * unsupported algorithm/block was requested.
     * @throws IOException              when a problem occurred with Keyset/Keystore operations, or file
     * encryption/decryption.
     */
    @Throws(IOException::class,GeneralSecurityException::class )
    fun openFileInput(): FileInputStream {
        return encryptedFileApi23.openFileInput()
    }

    /**
     * Opens the encrypted file for writing, the returned [FileOutputStream] will transparently encrypt the file.
     *
     * @throws GeneralSecurityException when a problem occurred with Keyset generations or when an
     * unsupported algorithm/block was requested.
     * @throws IOException              when a problem occurred with Keyset/Keystore operations, or file
     * encryption/decryption.
     */
    @Throws(IOException::class,GeneralSecurityException::class )
    fun openFileOutput(): FileOutputStream {
        return encryptedFileApi23.openFileOutput()
    }
}
