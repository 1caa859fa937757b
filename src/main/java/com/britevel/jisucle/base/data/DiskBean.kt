/*
 * Describes one disk entry by path, type, name and icon; size, check, bili and childNum can change
 * on an existing instance.
 */
package com.britevel.jisucle.base.data

import java.io.Serializable

data class DiskBean(val path: String = "", var size: Long = 0, val type: FileType = FileType.FILE, val name: String = "", val icon: Int = 0, var check: Boolean = false, var bili: Float = 0.1f, var childNum: Long = 0) :
    Serializable
