package com.britevel.jisucle.base.util

import android.os.Environment
import android.os.StatFs

object SizeUtil {
    /**
     * Available and total bytes of the external storage, in that order.
     */
    fun getSDCardInfo(): LongArray {
        val statFs = StatFs(Environment.getExternalStorageDirectory().path)
        return longArrayOf(statFs.availableBytes, statFs.totalBytes)
    }
}
