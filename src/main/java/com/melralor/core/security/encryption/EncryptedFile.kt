/*
 * Wraps one file so that bytes written to it are encrypted and bytes read from it are decrypted,
 * using a cipher that Aes builds from the master key alias and a fixed preferences name.
 * openFileOutput and openFileInput each build a fresh cipher and chain it over a buffered file
 * stream. Each returns a FileOutputStream or FileInputStream subclass on the same file descriptor
 * that forwards every call to that chain. Callers get the standard stream types, but channel
 * access is refused. Instances are created through Builder.
 */
package com.melralor.core.security.encryption

import android.content.Context
import com.melralor.core.security.encryption.algorithm.Aes
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/**
 * Utility for reading and writing a file that is transparently encrypted with the [Cipher]
 * provided by [Aes] for the given master key alias.
 *
 *
 * To create a new instance, use an [EncryptedFile.Builder].
 */
internal class EncryptedFile(
        private val context: Context,
        private val mFile: File,
        private val mMasterKeyAlias: String) {

    /**
     * Copies the builder's three fields into the primary constructor unchanged.
     */
    private constructor(builder: Builder) : this(builder.context, builder.mFile, builder.mMasterKeyAlias)

    companion object {

        // Both openFileOutput and openFileInput pass this same value to Aes, so the cipher used
        // for writing and the one used for reading get identical inputs.
        private const val SECURITY_PREFS_NAME = "__melralor_security_aes_preferences__"

    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun openFileOutput(): FileOutputStream {
        // An existing file makes this throw IOException before any cipher or stream is created, so
        // existing contents are never overwritten.
        if (mFile.exists()) {
            throw IOException("output file already exists, please use a new file: " + mFile.name)
        }
        // A new encrypt-mode cipher is built on each call, so two open output streams never share
        // cipher state.
        val cipher = Aes(context, mMasterKeyAlias, SECURITY_PREFS_NAME).getCipher(Cipher.ENCRYPT_MODE)
        val fileOutPutStream = FileOutputStream(mFile)
        val bufferedOutputStream = BufferedOutputStream(fileOutPutStream)
        // The chain runs from the cipher stream into the buffer and then into the file, so only
        // ciphertext reaches the disk.
        val cipherOutputStream = CipherOutputStream(bufferedOutputStream, cipher)
        // The wrapper is built on the raw stream's descriptor only so that it counts as a
        // FileOutputStream; its write methods never touch that descriptor directly.
        return EncryptedFileOutputStream(fileOutPutStream.fd, cipherOutputStream)
    }

    // Routes all writes through the encrypting stream while keeping the original file descriptor.
    class EncryptedFileOutputStream(fd: FileDescriptor, private val mEncryptedOutputStream: OutputStream) : FileOutputStream(fd) {
        @Throws(IOException::class)
        override fun write(b: ByteArray) {
            mEncryptedOutputStream.write(b)
        }

        @Throws(IOException::class)
        override fun write(b: Int) {
            mEncryptedOutputStream.write(b)
        }

        @Throws(IOException::class)
        override fun write(b: ByteArray, off: Int, len: Int) {
            mEncryptedOutputStream.write(b, off, len)
        }

        @Throws(IOException::class)
        override fun close() {
            // Closing the cipher stream finishes encryption and writes the final block, then
            // closes the buffer and the raw stream, which releases the descriptor.
            mEncryptedOutputStream.close()
        }

        override fun getChannel(): FileChannel {
            // A channel on the descriptor would read or write raw ciphertext and bypass the
            // cipher, so it is refused.
            throw UnsupportedOperationException("For encrypted files, please open the relevant FileInput/FileOutputStream.")
        }

        @Throws(IOException::class)
        override fun flush() {
            // Flushes the buffered bytes through to the file; bytes still held inside the cipher
            // as part of a block can remain unwritten until close.
            mEncryptedOutputStream.flush()
        }
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun openFileInput(): FileInputStream {
        // Reading needs an existing file; a missing one fails with IOException before any key work
        // starts.
        if (!mFile.exists()) {
            throw IOException("file doesn't exist: " + mFile.name)
        }
        // Decrypt mode, with the same alias and preferences name that openFileOutput used.
        val cipher = Aes(context, mMasterKeyAlias, SECURITY_PREFS_NAME).getCipher(Cipher.DECRYPT_MODE)
        val fileInputStream = FileInputStream(mFile)
        val bufferedInputStream = BufferedInputStream(fileInputStream)
        val cipherInputStream = CipherInputStream(bufferedInputStream, cipher)
        return EncryptedFileInputStream(fileInputStream.fd, cipherInputStream)
    }

    // Routes all reads through the decrypting stream while keeping the original file descriptor.
    private class EncryptedFileInputStream(fd: FileDescriptor, private val mEncryptedInputStream: InputStream)
        : FileInputStream(fd) {
        @Throws(IOException::class)
        override fun read(): Int {
            // Returns one decrypted byte, or -1 once the ciphertext is used up.
            return mEncryptedInputStream.read()
        }

        @Throws(IOException::class)
        override fun read(b: ByteArray): Int {
            return mEncryptedInputStream.read(b)
        }

        @Throws(IOException::class)
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            return mEncryptedInputStream.read(b, off, len)
        }

        @Throws(IOException::class)
        override fun skip(n: Long): Long {
            // Skips decrypted bytes, not bytes of the file on disk.
            return mEncryptedInputStream.skip(n)
        }

        @Throws(IOException::class)
        override fun available(): Int {
            // Reports only decrypted bytes already held by the cipher stream, so this can be 0
            // while more data remains.
            return mEncryptedInputStream.available()
        }

        @Throws(IOException::class)
        override fun close() {
            // Closes the cipher stream, the buffer and the raw stream, which releases the shared
            // descriptor.
            mEncryptedInputStream.close()
        }

        override fun getChannel(): FileChannel {
            throw UnsupportedOperationException("For encrypted files, please open the relevant FileInput/FileOutputStream.")
        }

        @Synchronized
        override fun mark(readlimit: Int) {
            mEncryptedInputStream.mark(readlimit)
        }

        @Synchronized
        @Throws(IOException::class)
        override fun reset() {
            mEncryptedInputStream.reset()
        }

        override fun markSupported(): Boolean {
            // CipherInputStream answers false here, so callers that check this before using mark
            // and reset will not use them.
            return mEncryptedInputStream.markSupported()
        }
    }

    /**
     * Builder class for [EncryptedFile].
     *
     *
     * To build a new [EncryptedFile], one must specify the [Context], the [File] to encrypt/decrypt and the master key alias.
     */
    class Builder(val context: Context, val mFile: File,
                  val mMasterKeyAlias: String) {
        /**
         * Creates an [EncryptedFile] with the options specified in this Builder.
         */
        fun build(): EncryptedFile {
            // Each call returns a new instance built from this builder's current values.
            return EncryptedFile(this)
        }

    }
}
