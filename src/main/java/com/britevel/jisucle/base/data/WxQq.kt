/*
 * Groups FileBean entries under a name, with mutable status, total size and selection.
 */
package com.britevel.jisucle.base.data

data class WxQq(
    val src: Int,
    val name: String,
    var status: Int,
    var size: Long,
    val type: FileType = FileType.CACHE,
    var lists: MutableList<FileBean> = ArrayList(),
    var select: Boolean = true
)
