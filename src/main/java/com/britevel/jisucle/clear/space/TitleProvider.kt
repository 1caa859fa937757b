/*
 * Binds a full-width section header, filling only the title text of the entity, since title
 * entries here carry no icon.
 */
package com.britevel.jisucle.clear.space

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R

class TitleProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = MultiType.title.ordinal
    override val layoutId: Int
        get() = R.layout.item_space_title

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        helper.setText(R.id.title,item.title)
    }
}
