package com.britevel.jisucle.clear

import com.britevel.jisucle.tool.ToolAdapter

internal object ClearFragmentSafeAdapterClosure2 : () -> ToolAdapter {
    override fun invoke() = ToolAdapter()
}
