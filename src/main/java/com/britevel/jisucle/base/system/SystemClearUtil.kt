/*
 * Queries the device's shared media store for files of a chosen category and turns each matching
 * row into either a running tally entry or a list item for a paged screen. A category picks its
 * content URI from uris and its SQL filter from getBuildSelection, and both searchFile and
 * FileClearPagingSource read columns through the same projection, so reads by position depend on
 * its order. searchFile walks every matching row in one pass and writes into objects the caller
 * passes in, while the paging source fetches one window of rows per load, highest _ID first, and
 * marks rows whose absolute position is a key of selectMap as checked.
 */
package com.britevel.jisucle.base.system

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.getNameFromFilepath
import com.britevel.jisucle.base.util.AppUtil
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.data.Rubbish
import com.britevel.jisucle.data.RubbishItem

object SystemClearUtil {
    const val LOAD_DEFAULT_INDEX = 0
    const val LOAD_PAGE_SIZE = 50
    private const val volumeName = MediaStore.VOLUME_EXTERNAL
    /**
     * The constants come from the image column set but are the shared media column names, so this
     * one projection also serves the video, audio and generic files tables; index 1 is the path
     * and index 4 the display name, and the name fallback reads them by those positions.
     */
    private val projection = arrayOf(
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.DATE_MODIFIED,
        MediaStore.Images.ImageColumns.DISPLAY_NAME
    )
    /**
     * Every key except IMAGES, VIDEO and AUDIO points at the same generic files table, so those
     * categories are told apart only by getBuildSelection; a type absent from this map makes the
     * uris[type]!! lookups throw NullPointerException.
     */
    val uris = mapOf(
        FileType.IMAGES to MediaStore.Images.Media.getContentUri(volumeName),
        FileType.VIDEO to MediaStore.Video.Media.getContentUri(volumeName),
        FileType.AUDIO to MediaStore.Audio.Media.getContentUri(volumeName),
        FileType.APK to MediaStore.Files.getContentUri(volumeName),
        FileType.BIG_FILE to MediaStore.Files.getContentUri(volumeName),
        FileType.DOC to MediaStore.Files.getContentUri(volumeName),
        FileType.GIF to MediaStore.Files.getContentUri(volumeName),
        FileType.ZIP to MediaStore.Files.getContentUri(volumeName),
        FileType.SMALL_FILE to MediaStore.Files.getContentUri(volumeName),
        FileType.LOG to MediaStore.Files.getContentUri(volumeName),
        FileType.TMP to MediaStore.Files.getContentUri(volumeName),
        FileType.TEMP to MediaStore.Files.getContentUri(volumeName),
        FileType.DIR to MediaStore.Files.getContentUri(volumeName),
        FileType.CACHE to MediaStore.Files.getContentUri(volumeName)
    )

    /**
     * Results reach the caller through the parameters: each matching row is appended to allList
     * and its size added to allBean.size, so calling it twice with the same arguments counts the
     * rows twice.
     */
    fun searchFile(
        type: FileType,
        allList: MutableList<RubbishItem>,
        allBean: Rubbish
    ): List<FileBean> {
        val contentResolver = GlobalUtil.context.contentResolver
        val collection: Uri = uris[type]!!
        // No sort order is given, so rows arrive in the provider's default order; a null selection
        // (IMAGES, VIDEO, AUDIO) returns every row of that table.
        val cursor = contentResolver.query(
            collection,
            projection,
            getBuildSelection(type),
            null,
            null
        )
        val list = mutableListOf<FileBean>()
        // A null cursor adds nothing to allList and leaves allBean.size unchanged.
        if (cursor == null) {
            return list
        }
        // On an empty cursor moveToFirst leaves isAfterLast true, so the loop body never runs.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // When the display name is empty, the name is taken from the last part of the stored
            // path instead.
            var name = cursor.getString(cursor.getColumnIndex(projection[4]))
            if (TextUtils.isEmpty(name)) {
                name = cursor.getString(cursor.getColumnIndex(projection[1])).getNameFromFilepath()
            }
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            var rubbishItem = RubbishItem()
            rubbishItem.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE))
            rubbishItem.path = path
            rubbishItem.name = name
            allBean.size += rubbishItem.size
            allList.add(rubbishItem)
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Returns null for any type without a case, which the query treats as no filter at all.
     */
    fun getBuildSelection(type: FileType) = when (type) {
        // SQLite LIKE ignores ASCII case by default, so '%.apk' also matches a path ending in
        // '.APK'.
        FileType.APK -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.apk'"
        FileType.GIF -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.gif'"
        FileType.DOC -> buildDocSelection()
        FileType.ZIP -> "(${MediaStore.Files.FileColumns.MIME_TYPE} == 'application/zip')"
        // 1024 * 1024 * 10 = 10,485,760 bytes, so only files over 10 MiB count as big.
        FileType.BIG_FILE -> "${MediaStore.Files.FileColumns.SIZE} > ${1024 * 1024 * 10}"
        // 1024 * 50 = 51,200 bytes; a file counts as small only if it is under that size and its
        // path ends in .gif or .jpg.
        FileType.SMALL_FILE -> "${MediaStore.Files.FileColumns.SIZE} < ${1024 * 50} and (${MediaStore.Files.FileColumns.DATA} LIKE '%.gif' or ${MediaStore.Files.FileColumns.DATA} LIKE '%.jpg')"
        FileType.LOG -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.log'"
        FileType.TMP -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.tmp'"
        FileType.TEMP -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.temp'"
        FileType.DIR -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.dir'"
        FileType.CACHE -> "${MediaStore.Files.FileColumns.DATA} LIKE '%.cache'"
        else -> null
    }

    /**
     * For two MIME types the loop builds "(mime_type=='text/plain') OR (mime_type=='text/html') OR
     * ", and the substring cuts right after the last ")" to drop the trailing OR.
     */
    private fun buildDocSelection(): String {
        val builder = StringBuilder()
        for (mimeType in getDocMimeType()) {
            builder.append("(${MediaStore.Files.FileColumns.MIME_TYPE}=='$mimeType')")
            builder.append(" OR ")
        }
        return builder.substring(0, builder.lastIndexOf(")") + 1)
    }

    /**
     * The order of this list only sets the order of the OR terms in the document selection.
     */
    private fun getDocMimeType(): List<String> {
        val mimeTypes = mutableListOf<String>()
        // txt
        mimeTypes.add("text/plain")
        // html
        mimeTypes.add("text/html")
        // pdf
        mimeTypes.add("application/pdf")
        // epub
        mimeTypes.add("application/epub")
        // doc
        mimeTypes.add("application/msword")
        // xls
        mimeTypes.add("application/vnd.ms-excel")
        // ppt
        mimeTypes.add("application/vnd.ms-powerpoint")
        return mimeTypes
    }

    /**
     * Page keys are page indexes counted in LOAD_PAGE_SIZE rows, while selectMap keys are absolute
     * row positions in the sorted result, which getFileBean rebuilds from the offset.
     */
    class FileClearPagingSource(
        val type: FileType,
        val selectMap: Map<Int, FileBean>
    ) : PagingSource<Int, FileBean>() {
        /**
         * Reloads from the page next to the anchor page: a prevKey of 2 gives 3, and when there is
         * no prevKey a nextKey of 5 gives 4.
         */
        override fun getRefreshKey(state: PagingState<Int, FileBean>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            val prevKey = anchorPage.prevKey?.plus(1)
            val nextKey = anchorPage.nextKey?.minus(1)

            return prevKey ?: nextKey
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FileBean> {
            // The first load has no key and starts at index 0, which is offset 0.
            val index = params.key ?: LOAD_DEFAULT_INDEX
            return try {
                // With key 0 and loadSize 150 this reads rows 0 to 149 and sets the next index to
                // 0 + 150 / 50 = 3, which is offset 150; pages stay contiguous only while loadSize
                // is a multiple of LOAD_PAGE_SIZE.
                val fileBean = getFileBean(params.loadSize, index * LOAD_PAGE_SIZE)
                // An empty page returns a null nextKey, which ends forward loading.
                val nextIndex = if (fileBean.isEmpty()) null else (index + params.loadSize / LOAD_PAGE_SIZE)
                // Index 0 returns a null prevKey, so nothing is loaded before the first page.
                LoadResult.Page(
                    data = fileBean,
                    prevKey = if (index == LOAD_DEFAULT_INDEX) null else (index - 1),
                    nextKey = nextIndex
                )
            } catch (exception: Exception) {
                // Any exception from the query or the row reads is returned as an error result
                // instead of being thrown.
                LoadResult.Error(exception)
            }
        }

        private fun getFileBean(limit: Int, nextOffset: Int): MutableList<FileBean> {
            val contentResolver = GlobalUtil.context.contentResolver
            val collection: Uri = uris[type]!!
            // Android 11 and later refuse a limit in the sort order; they take it as query arguments.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) contentResolver.query(
                collection,
                projection,
                bundleOf(
                    ContentResolver.QUERY_ARG_SQL_SELECTION to getBuildSelection(type),
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER to "${MediaStore.Images.ImageColumns._ID} desc",
                    ContentResolver.QUERY_ARG_LIMIT to limit,
                    ContentResolver.QUERY_ARG_OFFSET to nextOffset
                ),
                null
            ) else contentResolver.query(
                collection,
                projection,
                getBuildSelection(type),
                null,
                "${MediaStore.Images.ImageColumns._ID} desc limit $limit offset $nextOffset"
            )
            val list = mutableListOf<FileBean>()
            if (cursor == null) {
                return list
            }
            // i starts at the query offset and rises by one per row, so it holds each row's
            // absolute position, which is the form selectMap keys use.
            var i = nextOffset
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                var name = cursor.getString(cursor.getColumnIndex(projection[4]))
                if (TextUtils.isEmpty(name)) {
                    name =
                        cursor.getString(cursor.getColumnIndex(projection[1])).getNameFromFilepath()
                }
                val path =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                // APKs get a drawable from AppUtil; doc, txt, ppt and xml paths get the document
                // mipmap; mp4, avi, png, jpeg and jpg paths keep resource 0 and no drawable.
                // endsWith is case-sensitive, so a path ending in ".JPG" falls through to the
                // type-based choice.
                val isApk = path.endsWith(".apk")
                var resource = 0
                var iconOut: Drawable? = null
                if (isApk) {
                    iconOut = AppUtil.getApkIcon(GlobalUtil.context, path)
                } else if (path.endsWith(".doc") || path.endsWith(".txt") || path.endsWith(".ppt") || path.endsWith(
                        ".xml"
                    )
                ) {
                    resource = R.mipmap.system_doc
                } else if (path.endsWith(".mp4") || path.endsWith(".avi")) {
                    // videos get no resource icon
                } else if (path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".jpg")) {
                    // images get no resource icon
                } else {
                    // Any other extension gets its icon from the category, and every type other
                    // than DOWNLOAD or AUDIO gets the document icon.
                    when (type) {
                        FileType.DOWNLOAD -> resource = R.mipmap.system_download
                        FileType.AUDIO -> resource = R.mipmap.system_audio
                        else -> resource = R.mipmap.system_doc
                    }
                }
                // Only the presence of the key matters; the FileBean stored under it in selectMap
                // is never read here.
                if (selectMap.containsKey(i)) {

                    list.add(
                        FileBean(
                            path = path,
                            size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)),
                            name = name,
                            type = type,
                            icon = resource,
                            iconDrawable = iconOut,
                            check = true
                        )
                    )
                } else {
                    list.add(
                        FileBean(
                            path = path,
                            size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)),
                            name = name,
                            type = type,
                            icon = resource,
                            iconDrawable = iconOut,
                            check = false
                        )
                    )
                }
                cursor.moveToNext()
                i++
            }
            cursor.close()
            return list
        }
    }

}
