/*
 * Binds a one-span style2 grid cell, setting the title text and the icon image from the same
 * entity.
 */
package com.britevel.jisucle.clear.space

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R

class Style2Provider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = MultiType.style2.ordinal
    override val layoutId: Int
        get() = R.layout.item_space_style2

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        helper.setText(R.id.tv,item.title)
        helper.setImageResource(R.id.iv,item.icon)
    }
}
