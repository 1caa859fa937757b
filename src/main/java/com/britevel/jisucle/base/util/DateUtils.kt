package com.britevel.jisucle.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * A millisecond time as a date, e.g. 2024-05-01.
     */
    fun getStringToString(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
}
