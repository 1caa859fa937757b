/*
 * Holds one file entry for the cleaning screens as a mutable, serializable value: its location,
 * size, name, hash string, FileType, icon and checked state. The companion constants name header,
 * content and other row kinds.
 */
package com.britevel.jisucle.base.data

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * 清理所用的删除文件和展示文件的bean
 */
data class FileBean(
        var path: String = "",
        var size: Long = 0L,
        var name: String = "",
        var total: Long = 0L,
        var md5Str: String = "",
        var id: Long = 0L,
        val type: FileType = FileType.FILE,
        var icon: Int = 0,
        val iconDrawable: Drawable? = null,
        var check: Boolean = false,
        var isImg: Boolean = false,
        var isFile:Boolean = false,
        var contentType: Int = 0,
        var indexFlag:Int = 0,
        var repetitionNum:Int = 0
) : Serializable{
    /**
     * Repetition's companion declares these same three values.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
        const val TYPE_OTHER = 2
    }
}
