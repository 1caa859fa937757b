/*
 * Applies a linear-gradient shader to a TextView's own Paint, then invalidates the view so the
 * next draw uses it. The gradient runs horizontally over an estimated text width or vertically
 * over one line's font height.
 */
package com.britevel.jisucle.base.util

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.widget.TextView

object TextViewUtil {


    /**
     *
     * 带有渐变色：水平方向
     *
     * @param start 起始颜色
     * @param end 结束颜色
     *
     */
    fun setGradientH(textView: TextView, start: Int, end: Int) {
        // The width is estimated as text size times character count, so 20px text of 5 characters
        // gives 100px. CLAMP fills everything past that width with the end color.
        val textWidth = textView.paint.textSize * textView.text.length
        val linearGradient =
            LinearGradient(0f, 0f, textWidth, 0f, start, end, Shader.TileMode.CLAMP)
        textView.paint.shader = linearGradient
        textView.invalidate()
    }


    /**
     *
     * 带有渐变色：垂直方向
     *
     * @param start 起始颜色
     * @param end 结束颜色
     *
     */
    fun setGradientV(textView: TextView, start: Int, end: Int) {
        val pt = Paint()
        pt.textSize = textView.textSize
        val fm = pt.fontMetrics
        // Line height comes from the font metrics of a fresh Paint at the view's text size,
        // measured as bottom minus top.
        val mHeight = fm.bottom - fm.top
        val linearGradient = LinearGradient(
            0f, 0f, 0f, mHeight, start, end, Shader.TileMode.CLAMP
        )
        textView.paint.shader = linearGradient
        textView.invalidate()
    }

}
