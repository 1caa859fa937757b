/*
 * Room entity for the repetition table that stores one duplicate-file record, keyed by path so
 * that each path has at most one row. The companion repeats FileBean's row kind constants.
 */
package com.britevel.jisucle.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Description: 重复文件的bean
 */
@Entity(tableName = "repetition")
data class Repetition(
        var id: Long = 0,
        var md5Str: String = "",
        var type: Int = 0,
        @PrimaryKey var path: String = "",
        var size: Long = 0,
        var check: Boolean = false,
        var contentType: Int = 0,
        var name: String = ""
) : Serializable{
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
        const val TYPE_OTHER = 2
    }
}
