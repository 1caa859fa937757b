/*
 * Works with files: finding an app-specific download folder, guessing a MIME type from an
 * extension, opening a file in another app, deleting files or whole trees, and copying an asset
 * out to a path. The methods are independent and keep no state.
 */
package com.britevel.jisucle.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object FileUtil {
    private const val audio_save = "/download/"

    fun getDownloadDir(): String? {
        try {
            // App-specific external Downloads folder plus a download subfolder, created on demand;
            // the returned path ends with a slash, and is null without external storage.
            val dir: String = "${(GlobalUtil.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null).absolutePath}${audio_save}"
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return dir
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getMimeType(filePath: String): String {
        val dotPosition = filePath.lastIndexOf('.')
        if (dotPosition == -1) {
            return "*/*"
        }
        var mime = ""
        try {
            // Takes the text after the last dot, lowercased, so photo.JPG looks up jpg; the mtz
            // override wins over whatever MimeUtils returned, and any exception gives an empty
            // string.
            val end = filePath.substring(dotPosition + 1).lowercase(Locale.getDefault())
            mime = MimeUtils.guessMimeTypeFromExtension(end)
            if (end == "mtz") {
                mime = "application/miui-mtz"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mime = ""
        }
        return mime
    }

    fun openResourceForIntent(context: Context, filePath: String, type: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //判断是否使用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                File(filePath)
            )
            Log.i("devuser", "$uri   $type")
            intent.setDataAndType(uri, type)
        } else {
            intent.setDataAndType(Uri.fromFile(File(filePath)), type)
        }
        context.startActivity(intent)
    }

    fun delete(file: File) {
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val childFiles = file.listFiles()
            if (childFiles == null || childFiles.isEmpty()) {
                file.delete()
                return
            }
            // Children go first because a directory can only be deleted once empty; a path that is
            // neither file nor directory is left alone.
            for (childFile in childFiles) {
                delete(childFile)
            }
            file.delete()
        }
    }

    fun delete(path: String) {
        delete(File(path))
    }


    fun putAssetsToSDCard(context: Context, fileName: String, sdCardPath: String?) {
        try {
            val _is = context.assets.open(fileName)
            val buffer = ByteArray(1024)
            var length: Int
            val file = File(sdCardPath)
            // An existing target is never overwritten; the asset is copied only when the file is
            // missing, in 1 KB chunks.
            _is.use {
                if (!file.exists()) {
                    file.createNewFile()
                    FileOutputStream(file).use { fos ->
                        while (_is.read(buffer).also { length = it } != -1) {
                            fos.write(buffer, 0, length)
                        }
                        fos.flush()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
