/*
 * Fills item_wchat rows for WxQq entries through BaseQuickAdapter's convert. Each row shows the
 * name and the size with a trailing drawable, and status decides whether a progress bar or the
 * size is visible.
 */
package com.britevel.jisucle.tool.wchartclear

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.data.WxQq
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.util.GlobalUtil

class WeChatAdapter : BaseQuickAdapter<WxQq, BaseViewHolder>(R.layout.item_wchat) {

    /**
     * Each drawable is loaded once from the app context and shared by every row.
     */
    private val util_right_arrow = GlobalUtil.context.getDrawable(R.drawable.ic_arrow_right_black)
    private val select = GlobalUtil.context.getDrawable(R.mipmap.select)
    private val normal = GlobalUtil.context.getDrawable(R.mipmap.normal)

    /**
     * setCompoundDrawables uses the bounds already set on a drawable, so each one is given its
     * minimum size here.
     */
    init {
        util_right_arrow?.setBounds(
            0,
            0,
            util_right_arrow?.minimumWidth ?: 0,
            util_right_arrow?.minimumHeight ?: 0
        )
        select?.setBounds(0, 0, select?.minimumWidth ?: 0, select?.minimumHeight ?: 0)
        normal?.setBounds(0, 0, normal?.minimumWidth ?: 0, normal?.minimumHeight ?: 0)
    }

    override fun convert(holder: BaseViewHolder, item: WxQq) {
        holder.setText(R.id.name, item.name)

        val dTextView = holder.getView<TextView>(R.id.topCleanSize)
        // Only CACHE rows show a select or normal mark that follows item.select; every other type
        // shows the right arrow.
        if (item.type == FileType.CACHE) {
            if (item.select) {
                dTextView.setCompoundDrawables(null, null, select, null)
            } else {
                dTextView.setCompoundDrawables(null, null, normal, null)
            }
        } else {
            dTextView.setCompoundDrawables(null, null, util_right_arrow, null)
        }

        dTextView.text = item.size.transformUnit()

        // Status 0 shows the progress bar pb and hides the size; any other status shows the size
        // instead.
        if (item.status == 0) {
            holder.setGone(R.id.pb, false)
            holder.setGone(R.id.topCleanSize, true)
        } else {
            holder.setGone(R.id.pb, true)
            holder.setGone(R.id.topCleanSize, false)
        }
    }
}
