/*
 * Binds each AppEntity to an item_uninstall row showing its name, date, formatted size and icon.
 * The select button reads "one-tap uninstall" when isUninstall is set and "one-tap delete"
 * otherwise. Clicks on that button are handled by BaseUninstallFragment.
 */
package com.britevel.jisucle.clear.uninstall

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.AppEntity
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.util.DateUtils

class UninstallAdapter : BaseQuickAdapter<AppEntity, BaseViewHolder>(R.layout.item_uninstall) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppEntity) {
        holder.setText(R.id.name, item.appName)
        holder.setText(R.id.date, "日期:${DateUtils.getStringToString(item.firstInstallTime)}")
        holder.setText(R.id.size, "大小:${item.appBytes.transformUnit()}")
        holder.setImageDrawable(R.id.iv, item.appIcon)

        if (item.isUninstall) {
            holder.setText(R.id.select, "一键卸载")
        } else {
            holder.setText(R.id.select, "一键删除")
        }
    }
}
