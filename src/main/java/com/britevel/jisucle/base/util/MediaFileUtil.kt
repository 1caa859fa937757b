/*
 * Maps a path to a media-type code through the MIME type of its extension.
 */
package com.britevel.jisucle.base.util

import java.util.Locale

object MediaFileUtil {
    /**
     * 1001 audio, 1002 video, 1003 image, 1004 any other file.
     */
    fun getType(path: String): Int {
        // E.g. "a/Photo.JPG" gives "jpg", then image/jpeg, then 1003; a name with no dot gives ""
        // and 1004.
        val mime = MimeUtils.guessMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase(Locale.getDefault()))
        return when {
            mime.startsWith("audio/") -> 1001
            mime.startsWith("video/") -> 1002
            mime.startsWith("image/") -> 1003
            else -> 1004
        }
    }
}
