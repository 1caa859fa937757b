/*
 * Formats Floats as strings rounded toward negative infinity, to at most two decimals or none.
 */
package com.britevel.jisucle.base.ext

import java.math.RoundingMode
import java.text.DecimalFormat

fun Float._2(): String {
    val decimalFormat = DecimalFormat("0.##")
    decimalFormat.roundingMode = RoundingMode.FLOOR
    // Converting via toString keeps the float's shortest decimal, so 0.29f gives 0.29 rather than
    // 0.28.
    return decimalFormat.format(this.toString().toBigDecimal())
}

fun Float._0(): String {
    val decimalFormat = DecimalFormat("0")
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(this)
}
