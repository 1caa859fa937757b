/*
 * Loads the select and normal drawables once, from the global context, as shared top-level values.
 */
package com.britevel.jisucle.tool.wchartclear

import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.GlobalUtil

val select = GlobalUtil.context.getDrawable(R.mipmap.select)
val normal = GlobalUtil.context.getDrawable(R.mipmap.normal)
