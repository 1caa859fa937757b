/*
 * Binds a full-width style1 row by putting the item's icon to the left of its title in one
 * TextView.
 */
package com.britevel.jisucle.clear.space

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R

class Style1Provider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = MultiType.style1.ordinal
    override val layoutId: Int
        get() = R.layout.item_space_style1

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val drawable = context.getDrawable(item.icon)
        // setCompoundDrawables draws with the bounds it is given, so without these bounds the icon
        // would not appear.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        helper.getView<TextView>(R.id.name).apply {
            setCompoundDrawables(drawable, null, null, null)
            text = item.title
        }
    }

}
