/*
 * Pins down the helpers the screens use to format byte counts with binary units, read file names
 * and types from a path, map extensions to MIME types and FileType codes, and hash a file's
 * content. Each test calls the helpers directly with fixed inputs and compares exact strings or
 * codes.
 */
package com.britevel.jisucle

import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.getNameFromFilepath
import com.britevel.jisucle.base.ext.pathMd5
import com.britevel.jisucle.base.ext.transformToSize
import com.britevel.jisucle.base.ext.transformToUnit
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.MediaFileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.File

/** The rules the screens rest on: sizes, names, types and file hashes. */
class RulesTest {

    @Test
    fun sizesAreShownInTheirUnit() {
        assertEquals("0", 0L.transformUnit())
        // Below 1024 the count stays in B and gets a thousands separator; 1536 is 1.5 × 1024, so
        // one decimal shows, while an exact 1 MB shows none.
        assertEquals("1,023 B", 1023L.transformUnit())
        assertEquals("1.5 KB", 1536L.transformUnit())
        assertEquals("1 MB", 1_048_576L.transformUnit())
        // transformToUnit and transformToSize split a size into unit and number; zero falls back
        // to MB, and 3 shl 30 is exactly 3 × 1024³, giving "GB" and "3".
        assertEquals("MB", 0L.transformToUnit())
        assertEquals("GB", (3L shl 30).transformToUnit())
        assertEquals("3", (3L shl 30).transformToSize())
    }

    @Test
    fun namesAndTypesComeFromThePath() {
        assertEquals("a.jpg", "/sdcard/DCIM/a.jpg".getNameFromFilepath())
        // A path without a slash yields an empty name, not the whole string.
        assertEquals("", "a.jpg".getNameFromFilepath())
        // The upper-case .JPG still gets the image code, so extensions are matched regardless of
        // case.
        assertEquals(listOf(1003, 1002, 1001, 1004), listOf("/x/A.JPG", "/x/b.mp4", "/x/c.mp3", "/x/d.apk").map(MediaFileUtil::getType))
        assertEquals("image/png", FileUtil.getMimeType("/x/photo.PNG"))
        // An unknown extension gives an empty type, while no extension at all gives the wildcard.
        assertEquals("", FileUtil.getMimeType("/x/unknown.qqq"))
        assertEquals("*/*", FileUtil.getMimeType("/x/noextension"))
        assertEquals(FileType.BIG_FILE, FileType.transformToValue(8))
        assertNull(FileType.transformToValue(99))
    }

    @Test
    fun sameContentGivesTheSameHashAndAMissingFileNone() {
        val dir = createTempDir()
        val a = File(dir, "a").apply { writeText("abc") }
        val b = File(dir, "b").apply { writeText("abc") }
        assertEquals("900150983CD24FB0D6963F7D28E17F72", a.path.pathMd5())
        // The hash depends only on the content, in upper-case hex, so two files holding "abc"
        // match.
        assertEquals(a.path.pathMd5(), b.path.pathMd5())
        // A path with no file gives an empty string, not an exception.
        assertEquals("", File(dir, "missing").path.pathMd5())
        dir.deleteRecursively()
    }
}
