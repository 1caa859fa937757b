/*
 * Binds a header row, showing the item's name and its size passed through transformUnit. create
 * inflates the header layout against the parent without attaching it, as onCreateViewHolder
 * requires, and the adapter binds it with the item at the row's position.
 */
package com.britevel.jisucle.tool.repetition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.databinding.ItemRepetitionHeaderBinding

class RepetitionHEADERViewHolder(private val binding: ItemRepetitionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: Repetition) {
        binding.size.text = bean.size.transformUnit()
        binding.name.text = bean.name
    }

    companion object {
        fun create(parent: ViewGroup): RepetitionHEADERViewHolder {
            val binding = ItemRepetitionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RepetitionHEADERViewHolder(binding)
        }
    }
}
