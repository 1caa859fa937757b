/*
 * Formats byte counts in 1024-based units as number plus unit, the unit alone or the number alone,
 * and formats epoch milliseconds as minutes:seconds in GMT+8.
 */
package com.britevel.jisucle.base.ext

import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.pow

fun Long.transformUnit(): String {
    if (this <= 0) return "0" // 文件大小不大于0则返回"0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB") // 定义单位数组
    // For example, 1536 gives log ≈ 1.06, so the index is 1 and 1536/1024 = 1.5 formats as "1.5
    // KB".
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt() // 使用对数函数计算单位索引

    val formattedSize = DecimalFormat("#,##0.#").format(
        this / 1024.0.pow(digitGroups.toDouble())
    ) // 格式化文件大小并保留一位小数
    return "$formattedSize ${units[digitGroups]}" // 返回格式化后的文件大小和单位
}

fun Long.transformToUnit(): String {
    if (this <= 0) return "MB" // 文件大小不大于0则返回"MB"
    val units = arrayOf("B", "KB", "MB", "GB", "TB") // 定义单位数组
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt() // 使用对数函数计算单位索引
    return units[digitGroups] // 返回单位
}

fun Long.transformToSize(): String {
    if (this <= 0) return "0" // 文件大小不大于0则返回"0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB") // 定义单位数组
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt() // 使用对数函数计算单位索引

    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(digitGroups.toDouble()))
}

fun Long.transformToTime(): String {
    // Only minute and second are read, each padded to two digits, so 65000 ms gives "01:05" and
    // any hours are dropped.
    val instance: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
    instance.timeInMillis = this
    var m: String = instance.get(Calendar.MINUTE).toString()
    if (m.length == 1) m = "0$m"
    var s: String = instance.get(Calendar.SECOND).toString()
    if (s.length == 1) s = "0$s"
    return "$m:$s"
}
