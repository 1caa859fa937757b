package com.britevel.jisucle.clear

import com.britevel.jisucle.tool.ToolAdapter

internal object ClearFragmentToolAdapterClosure2 : () -> ToolAdapter {
    override fun invoke() = ToolAdapter()
}
