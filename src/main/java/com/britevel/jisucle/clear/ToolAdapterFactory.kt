/*
 * Function object that makes a fresh ToolAdapter on every call.
 */
package com.britevel.jisucle.clear

import com.britevel.jisucle.tool.ToolAdapter

internal object ToolAdapterFactory : () -> ToolAdapter {
    override fun invoke() = ToolAdapter()
}
