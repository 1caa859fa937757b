/*
 * Binds a FileBean to a media grid cell: create inflates ItemWechatImgVideoBinding, and bind sizes
 * the cell, loads the image or GIF from path with Glide, sets the selection drawable from check,
 * and shows the duration and play button only for videos.
 */
package com.britevel.jisucle.tool.wchartclear

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.ext.localVideoDuration
import com.britevel.jisucle.base.ext.transformToTime
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.util.getScreenWidth
import com.britevel.jisucle.databinding.ItemWechatImgVideoBinding

class SDImgViewHolder(val binding: ItemWechatImgVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): SDImgViewHolder {
            return SDImgViewHolder(
                ItemWechatImgVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    fun bind(bean: FileBean) {

        // Square-ish cell: a third of the screen width minus the grid padding
        val lp = itemView.layoutParams
        // Only the height is set. On a 1080 px wide screen at density 3, dp2px(16f) is 48, so the
        // height is (1080 - 48) / 3 = 344 px with integer division.
        lp.height = (getScreenWidth() - dp2px(16f)) / 3
        itemView.layoutParams = lp

        // The suffix test is case sensitive, so a path ending in .GIF takes the rounded-corner
        // branch instead of asGif.
        if (bean.path.endsWith(".gif")) {
            Glide.with(binding.iv.context)
                    .asGif()
                .load(bean.path)
                .into(binding.iv)
            binding.iv.scaleType = ImageView.ScaleType.CENTER
        } else {
            // Glide rounds the corners of still images by 6 dp through a bitmap transform.
            Glide.with(binding.iv.context).load(bean.path)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp2px(6f))))
                .into(binding.iv)
        }

        select?.setBounds(
            0,
            0,
            select?.minimumWidth ?: 0,
            select?.minimumHeight ?: 0
        )
        normal?.setBounds(
            0,
            0,
            normal?.minimumWidth ?: 0,
            normal?.minimumHeight ?: 0
        )

        // bean.check decides which of the two drawables sits at the right end of the select view.
        if (bean.check) {
            binding.select.setCompoundDrawables(null, null, select, null)
        } else {
            binding.select.setCompoundDrawables(null, null, normal, null)
        }

        // The duration is read from path for every item, video or not; the branch below only
        // decides whether time and playBtn are visible.
        binding.time.text = bean.path.localVideoDuration().transformToTime()
        if (bean.type == FileType.VIDEO) {
            binding.time.visible()
            binding.playBtn.visible()
        } else {
            binding.time.gone()
            binding.playBtn.gone()
        }
    }
}
