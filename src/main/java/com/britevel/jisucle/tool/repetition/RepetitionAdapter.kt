/*
 * Shows scan results in a RecyclerView grid that mixes header rows with item cells, picking a
 * holder from each item's contentType. Rows are diffed by path, so a new list keeps rows whose
 * path already exists and rebinds only those whose data changed. Taps go to onItemClick and then
 * redraw the row; the adapter changes no item itself, so any selection change must come from the
 * callback.
 */
package com.britevel.jisucle.tool.repetition

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.util.GlobalUtil

/**
 * Both drawables are shared by every content row and are loaded once from the app-wide context.
 */
val select = GlobalUtil.context.getDrawable(R.mipmap.select)
val normal = GlobalUtil.context.getDrawable(R.mipmap.normal)

class RepetitionAdapter(var onItemClick: ((view: View, position: Int, item: Repetition) -> Unit)? = null) :
    ListAdapter<Repetition, RecyclerView.ViewHolder>(
        fileBean_comparator
    ) {
    companion object {
        private val fileBean_comparator = object : DiffUtil.ItemCallback<Repetition>() {
            override fun areItemsTheSame(oldItem: Repetition, newItem: Repetition): Boolean =
                oldItem.path == newItem.path

            override fun areContentsTheSame(oldItem: Repetition, newItem: Repetition): Boolean =
                oldItem == newItem
        }
    }

    // The span lookup is set only if the RecyclerView already has a GridLayoutManager when the
    // adapter attaches; a header takes 4 spans and every other row 1, so on a four-column grid a
    // header fills a whole line.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (this@RepetitionAdapter.getItemViewType(position) == Repetition.TYPE_HEADER) 4 else 1
                    }
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).contentType
    }

    // Unknown view types fall back to the content holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Repetition.TYPE_HEADER -> {
                RepetitionHEADERViewHolder.create(parent)
            }
            Repetition.TYPE_CONTENT -> {
                RepetitionContentViewHolder.create(parent)
            }
            else -> RepetitionContentViewHolder.create(parent)
        }
    }

    // Positions come from layoutPosition, and the listeners read it again at tap time, so the
    // callback and redraw use the row's current place while item stays the one captured at bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RepetitionHEADERViewHolder) {
            val item = getItem(holder.layoutPosition)
            holder.bind(item)
        } else if (holder is RepetitionContentViewHolder) {
            val item = getItem(holder.layoutPosition)
            holder.bind(item)
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(it, holder.layoutPosition, item)
                notifyItemChanged(holder.layoutPosition)
            }
            holder.binding.select.setOnClickListener {
                onItemClick?.invoke(it, holder.layoutPosition, item)
                notifyItemChanged(holder.layoutPosition)
            }
        }
    }
}
