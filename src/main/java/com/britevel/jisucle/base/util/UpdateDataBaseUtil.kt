/*
 * Removes a file's row from the MediaStore files table on CommonPath.volumeName, then asks the
 * media scanner to rescan that path.
 */
package com.britevel.jisucle.base.util

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.britevel.jisucle.base.CommonPath

import java.io.File

object UpdateDataBaseUtil {

    /**
     * 删除相对应的媒体库下的数据
     * @param path 影音的绝对路径
     */
    fun deleteVideoDataBase(path: String) {
        // Matches the DATA column exactly, so the path must be the same absolute string that was
        // stored.
        GlobalUtil.context.contentResolver.delete(
            MediaStore.Files.getContentUri(CommonPath.volumeName),
            MediaStore.Files.FileColumns.DATA + " =? ", arrayOf(path)
        )
        GlobalUtil.context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(path))
            )
        )
    }
}
