/*
 * Loads the lists shown by BaseUninstallFragment on the IO dispatcher and publishes them through
 * apps with postValue, because the work runs off the main thread. loadApp takes the installed apps
 * from AppUtil. loadApk builds one entry for each MediaStore file whose path ends in .apk.
 */
package com.britevel.jisucle.clear.uninstall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.provider.MediaStore
import com.britevel.jisucle.base.CommonPath
import com.britevel.jisucle.base.data.AppEntity
import com.britevel.jisucle.base.util.AppUtil
import com.britevel.jisucle.base.util.GlobalUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UninstallViewModel : ViewModel() {
    var apps = MutableLiveData<MutableList<AppEntity>>()
    var appNum = MutableLiveData<Int>()

    fun loadApp() {
        viewModelScope.launch(Dispatchers.IO) {
            apps.postValue(AppUtil.allApp(GlobalUtil.context, false).toMutableList())
        }
    }

    fun loadApk(){
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DISPLAY_NAME
        )

        viewModelScope.launch(Dispatchers.IO) {
            // The selection is a SQL LIKE pattern on the file path, matching any path ending in
            // .apk.
            val cursor = GlobalUtil.context.contentResolver.query(
                MediaStore.Files.getContentUri(CommonPath.volumeName),
                projection,
                MediaStore.Files.FileColumns.DATA + " LIKE '%.apk'",
                null,
                null
            )
            val list = arrayListOf<AppEntity>()
            // A null cursor yields an empty list, and so does an empty one, since moveToFirst then
            // leaves it after the last row. The empty list is still posted.
            if (cursor != null) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val name =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))

                    val icon = AppUtil.getApkIcon(
                        GlobalUtil.context,
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    )
                    // The size is read from the file on disk, not from the SIZE column in the
                    // projection.
                    val size = File(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))).length()
                    // DATE_MODIFIED is in seconds, so multiplying by 1000 gives milliseconds:
                    // 1600000000 becomes 1600000000000.
                    val firstInstallTime =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                            .toLong() * 1000
                    list.add(AppEntity(name, "", icon, false, size,0,0, firstInstallTime, cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    ))
                    cursor.moveToNext()
                }
            }
            cursor?.close()
            apps.postValue(list)
        }
    }
}
