/*
 * Extension helpers that work on file paths, text and bytes. The path helpers report a file's MD5
 * (via Md5File), size, name and media duration, and open the file with FileUtil. If the MIME type
 * is unknown, a dialog asks the user to choose one. Toasts use the shared GlobalUtil.context, so
 * callers need no Context of their own.
 */
package com.britevel.jisucle.base.ext

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.widget.Toast
import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.base.util.Md5File
import java.io.File

fun CharSequence.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(GlobalUtil.context, this, duration).show()
}

fun String.pathMd5() : String {
    // A null MD5 result becomes an empty string, so callers cannot tell failure from an empty
    // digest by type.
    return Md5File.getFileMD5(File(this)) ?: ""
}


fun String.openFile(context: Context) {
    val mimeType = FileUtil.getMimeType(this)
    if (TextUtils.isEmpty(mimeType) || TextUtils.equals(
            mimeType,
            "*/*"
        )
    ) {
        val listener =
            DialogInterface.OnClickListener { dialog, which ->
                var type = "*/*"
                when (which) {
                    0 -> type = "text/plain"
                    1 -> type = "audio/*"
                    2 -> type = "video/*"
                    3 -> type = "image/*"
                }
                FileUtil.openResourceForIntent(context, this, type)
            }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.dialog_select_type)
        val items = arrayOf(context.getString(R.string.dialog_type_text),context.getString(R.string.dialog_type_audio),context.getString(R.string.dialog_type_video),context.getString(R.string.dialog_type_image))
        builder.setItems(items, listener)
        builder.show()
    } else {
        FileUtil.openResourceForIntent(context, this, FileUtil.getMimeType(this))
    }
}

/**
 * Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "FF" and 10 becomes
 * "0A".
 */
fun ByteArray.hex(): String =joinToString(separator = "") { String.format("%02X", (it.toInt() and 0xFF)) }

fun String.getNameFromFilepath(): String {
    // A path with no slash gives an empty name, for example "a.txt" gives "", while "/sd/a.txt"
    // gives "a.txt".
    val pos = this.lastIndexOf('/')
    return if (pos != -1) {
        this.substring(pos + 1)
    } else {
        ""
    }
}

fun String.getFileSize(): Long {
    val pp = File(this)
    // A missing file reports 0, the same as an empty file.
    return if (!pp.exists()) 0 else pp.length()
}

fun String.localVideoDuration(): Long {
    return try {
        val retriever = MediaMetadataRetriever()
        try {
            // The duration is in milliseconds; missing metadata or any exception, including a
            // non-numeric value, yields 0.
            retriever.setDataSource(this)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0").toLong()
        } finally {
            retriever.release()
        }
    } catch (e : Exception){
        0
    }
}
