/*
 * Binds one Security item per row. A status of 1 shows a progress bar next to the plain name. Any
 * other status hides the bar, shows the success mark and appends the " 安全" suffix to the name.
 * setGone(id, true) hides a view.
 */
package com.britevel.jisucle.tool.check

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R
import com.britevel.jisucle.data.Security

class SafeCheckAdapter :
    BaseQuickAdapter<Security, BaseViewHolder>(R.layout.item_safe_check) {

    override fun convert(holder: BaseViewHolder, item: Security) {
        if (item.status == 1) {
            holder.setGone(R.id.pb, false)
            holder.setGone(R.id.success, true)
            holder.setText(R.id.tv, item.name)
        } else {
            holder.setGone(R.id.pb, true)
            holder.setGone(R.id.success, false)
            holder.setText(R.id.tv, item.name+" 安全")
        }
    }

}
