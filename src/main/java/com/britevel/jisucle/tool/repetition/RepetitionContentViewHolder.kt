/*
 * Binds one grid cell: sizes it from the screen width, loads the file at the item's path with
 * Glide and shows a selected or unselected marker from the check flag. create keeps the inflated
 * binding so bind and the adapter's click wiring can reach its views.
 */
package com.britevel.jisucle.tool.repetition

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.util.getScreenWidth
import com.britevel.jisucle.databinding.ItemRepetitionContentBinding

class RepetitionContentViewHolder(val binding: ItemRepetitionContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: Repetition) {
        val layoutParams = itemView.layoutParams
        // Four cells share the screen width less 20dp; at 1080px and 3x density that is (1080 -
        // 60) / 4 = 255px.
        layoutParams.height = (getScreenWidth() - dp2px(20f)) / 4
        itemView.layoutParams = layoutParams
        // GIFs load as animations, centered and unrounded; other files get 6dp rounded corners.
        if (bean.path.endsWith(".gif")) {
            Glide.with(binding.iv.context).asGif().load(bean.path).into(binding.iv)
            binding.iv.scaleType = ImageView.ScaleType.CENTER
        } else {
            Glide.with(binding.iv.context).load(bean.path)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp2px(6f)))).into(binding.iv)
        }
        select?.setBounds(0, 0, select.minimumWidth, select.minimumHeight)
        // setCompoundDrawables draws with the drawable's current bounds, so the shared drawables
        // get their intrinsic size first or they would draw at zero size.
        normal?.setBounds(0, 0, normal.minimumWidth, normal.minimumHeight)
        if (bean.check) binding.select.setCompoundDrawables(null, null, select, null)
        else binding.select.setCompoundDrawables(null, null, normal, null)
    }

    companion object {
        fun create(parent: ViewGroup): RepetitionContentViewHolder {
            val binding = ItemRepetitionContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RepetitionContentViewHolder(binding)
        }
    }
}
