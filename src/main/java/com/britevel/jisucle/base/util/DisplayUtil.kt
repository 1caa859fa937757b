/*
 * Converts between dp, sp and pixels and reports screen and status bar sizes from display metrics.
 */
package com.britevel.jisucle.base.util

import android.content.Context
import android.util.DisplayMetrics

fun statusBarHeight(context: Context): Int {
    var result = 0
    try {
        // Reads the framework's internal status_bar_height dimension id by reflection; any failure
        // is printed and 0 is returned.
        val cls = Class.forName("com.android.internal.R\$dimen")
        val f = cls.newInstance()
        val id = cls.getField("status_bar_height").get(f) as Int
        result = context.resources.getDimensionPixelSize(id)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


/**
 * Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
 * px.
 */
fun dp2px(dp: Float) = (dp * GlobalUtil.context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Float.dp2px() = dp2px(this)

fun px2dp(px: Float) = (px / GlobalUtil.context.resources.displayMetrics.density + 0.5f).toInt()

fun getScreenWidth(): Int = GlobalUtil.context.resources.displayMetrics.widthPixels

fun getScreenHeight(): Int = GlobalUtil.context.resources.displayMetrics.heightPixels


/**
 * Formatted as width, X, height, for example 1080X2340.
 */
fun screenPixel(): String = GlobalUtil.context.resources.displayMetrics.run { "${this.widthPixels}X${this.heightPixels}" }


fun px2sp(context: Context, pxValue: Float): Int {
    val fontScale: Float = context.resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

fun sp2px(context: Context, spValue: Float): Int {
    val fontScale: Float = context.resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
