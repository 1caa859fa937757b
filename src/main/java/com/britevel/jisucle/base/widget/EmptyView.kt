package com.britevel.jisucle.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.britevel.jisucle.databinding.LayoutEmptyViewBinding

/**
 * Shown in place of a list that has nothing to show.
 */
class EmptyView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
