/*
 * Binds one FileBean to a plain file row inflated from ItemWechatFileBinding: create builds the
 * holder without attaching it to its parent, and bind fills in the icon, name, size and selection
 * mark from the bean.
 */
package com.britevel.jisucle.tool.wchartclear

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.databinding.ItemWechatFileBinding

class SDFileViewHolder(val binding: ItemWechatFileBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SDFileViewHolder {
            return SDFileViewHolder(
                ItemWechatFileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    fun bind(bean: FileBean) {
        bean.run {
            // Icon order of precedence: a ready drawable comes first; otherwise icon 0 means Glide
            // loads the file itself from path, and any other icon is used as a resource id.
            if (iconDrawable != null) {
                binding.iv.setImageDrawable(iconDrawable)
            } else {
                if (icon == 0) {
                    Glide.with(binding.iv.context).load(path).into(binding.iv)
                } else {
                    binding.iv.setImageResource(icon)
                }
            }
            binding.name.text = name
            binding.size.text = size.transformUnit()
            // check picks one of two mipmaps, so every rebind resets the mark.
            if (check) {
                binding.select.setImageResource(R.mipmap.select)
            } else {
                binding.select.setImageResource(R.mipmap.normal)
            }
        }
    }

}
