/*
 * Streams a file through an MD5 digest in 8 KB chunks and returns the hash as hex text.
 */
package com.britevel.jisucle.base.util

import com.britevel.jisucle.base.ext.hex
import java.io.File
import java.io.IOException
import java.security.MessageDigest

object Md5File {
    /**
     * The file's MD5 as hex text, or null when it cannot be read.
     */
    fun getFileMD5(file: File): String? {
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var length: Int
                // Hashes only the bytes filled by each read, until -1 marks the end.
                while (input.read(buffer).also { length = it } != -1) {
                    digest.update(buffer, 0, length)
                }
            }
            digest.digest().hex()
        } catch (e: IOException) {
            null
        }
    }
}
