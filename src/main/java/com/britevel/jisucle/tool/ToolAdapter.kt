/*
 * Binds each IconTitle to one item_tool row, putting its icon into the image view and its title
 * into the text view.
 */
package com.britevel.jisucle.tool

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R
import com.britevel.jisucle.data.IconTitle

class ToolAdapter : BaseQuickAdapter<IconTitle, BaseViewHolder>(R.layout.item_tool) {
    override fun convert(holder: BaseViewHolder, item: IconTitle) {
        holder.setImageResource(R.id.iv, item.icon)
        holder.setText(R.id.tv, item.title)
    }
}
