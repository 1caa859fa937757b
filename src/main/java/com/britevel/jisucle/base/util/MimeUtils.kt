/*
 * Looks up a MIME type in a fixed table of file extensions.
 */
package com.britevel.jisucle.base.util

object MimeUtils {
    /**
     * Keys hold no dot and are lowercase, so callers must strip the dot and lowercase first: "mp3"
     * finds audio/mpeg, but "MP3" or ".mp3" finds nothing and falls back to the empty result.
     */
    private val extensionToMime = mapOf(
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
        "bmp" to "image/bmp", "webp" to "image/webp",
        "mp4" to "video/mp4", "3gp" to "video/3gpp", "avi" to "video/x-msvideo",
        "mkv" to "video/x-matroska", "mov" to "video/quicktime",
        "mp3" to "audio/mpeg", "amr" to "audio/amr", "wav" to "audio/x-wav", "aac" to "audio/aac",
        "m4a" to "audio/mp4", "ogg" to "audio/ogg", "flac" to "audio/flac",
        "txt" to "text/plain", "log" to "text/plain", "xml" to "text/xml", "html" to "text/html",
        "pdf" to "application/pdf", "doc" to "application/msword",
        "xls" to "application/vnd.ms-excel", "ppt" to "application/vnd.ms-powerpoint",
        "zip" to "application/zip", "apk" to "application/vnd.android.package-archive"
    )

    /**
     * An unknown extension gives "", which makes openFile ask for the type.
     */
    fun guessMimeTypeFromExtension(extension: String): String = extensionToMime[extension] ?: ""
}
