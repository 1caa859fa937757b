/*
 * Feeds a RecyclerView from a mutable list of FileBean and picks a media grid cell or a file row
 * for each item by its type. onBindViewHolder binds the matching holder. When the callbacks are
 * set, it also hooks up item clicks and clicks on the registered child view ids, and each click
 * calls the callback and then redraws that item. Child ids must be added before items bind,
 * because listeners are only attached during binding.
 */
package com.britevel.jisucle.tool.wchartclear

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType

class SDListAdapter(
    var onItemClick: ((View, Int, FileBean) -> Unit)? = null,
    var onItemChildClick: ((View, Int, FileBean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: MutableList<FileBean> = mutableListOf()
    private val childClickViewIds = LinkedHashSet<Int>()

    /**
     * Ids are kept in a LinkedHashSet, so duplicates are dropped and insertion order is kept.
     */
    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach {
            childClickViewIds.add(it)
        }
    }

    fun setNewData(newList: MutableList<FileBean>) {
        // The adapter keeps the caller's list itself, so later addNewData calls also grow that
        // list.
        list = newList
        notifyDataSetChanged()
    }

    fun addNewData(newList: List<FileBean>) {
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun addNewData(newList: FileBean) {
        list.add(newList)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = list[position]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 1 falls through to the file row.
        return if (viewType == 1) {
            SDImgViewHolder.create(parent)
        } else {
            SDFileViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SDImgViewHolder) {
            holder.bind(getItem(holder.layoutPosition))
        } else {
            (holder as SDFileViewHolder).bind(getItem(holder.layoutPosition))
        }

        if (onItemClick != null) {
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(it, holder.adapterPosition, getItem(holder.adapterPosition))
                // The item is redrawn after the callback so that a change it made, such as
                // toggling check, shows at once; the position is read at click time, not at bind
                // time.
                notifyItemChanged(holder.adapterPosition)
            }
        }

        if (onItemChildClick != null) {
            childClickViewIds.forEach {
                // Ids that are missing from this item's layout are skipped.
                val view = holder.itemView.findViewById<View>(it) ?: return@forEach
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener {
                    onItemChildClick?.invoke(
                        it,
                        holder.adapterPosition,
                        getItem(holder.adapterPosition)
                    )
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    // 1: media grid cell, 2: plain file row
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            FileType.IMAGES -> {
                1
            }
            FileType.VIDEO -> {
                1
            }
            FileType.EMOJI -> {
                1
            }
            FileType.SCREENSHOTS -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
