/*
 * Shows a paged list of FileBean items in a RecyclerView, using a media-style holder for image,
 * video, emoji, screenshot, GIF and small-file types and a file-style holder for all other types.
 * getItemViewType maps each item's type to 1 or 2, onCreateViewHolder turns that number into a
 * holder, and onBindViewHolder binds the item and attaches click listeners. The child view ids
 * registered through addChildClickViewIds are read on every bind, so they only reach rows bound
 * after they are added. Each click calls the matching callback and then redraws that row.
 */
package com.britevel.jisucle.tool.system

import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.tool.wchartclear.SDFileViewHolder
import com.britevel.jisucle.tool.wchartclear.SDImgViewHolder

class SystemClearPagingAdapter(
    var onItemClick: ((view: View, position: Int, item: FileBean) -> Unit)? = null,
    var onItemChildClick: ((view: View, position: Int, item: FileBean) -> Unit)? = null

) : PagingDataAdapter<FileBean, RecyclerView.ViewHolder>(fileBeanComparator) {
    /**
     * A LinkedHashSet keeps the ids in the order they were added and drops duplicates, so adding
     * an id twice still gives one listener per child view.
     */
    private val childClickViewIds = LinkedHashSet<Int>()

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach {
            childClickViewIds.add(it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SDImgViewHolder -> {
                // With placeholders enabled, getItem can return null for a row that is not loaded
                // yet, and such a row is left unbound and without listeners.
                val item = getItem(holder.layoutPosition)
                item?.let {
                    holder.bind(it)
                }
                // The listeners capture the bound item itself, but they read the position when the
                // click happens, so the position follows any later moves of the row.
                item?.apply {
                    holder.itemView.setOnClickListener { v ->
                        onItemClick?.invoke(v, holder.adapterPosition, this@apply)
                        // Rebinding the row after the callback redraws any state the callback
                        // changed on the item.
                        notifyItemChanged(holder.adapterPosition)
                    }
                    onItemChildClick?.let {
                        childClickViewIds.forEach { id ->
                            holder.itemView.findViewById<View>(id)?.let { childView ->
                                if (childView.isClickable.not()) {
                                    childView.isClickable = true
                                }
                                childView.setOnClickListener { v ->
                                    onItemChildClick?.invoke(
                                        v,
                                        holder.adapterPosition,
                                        this@apply
                                    )
                                    notifyItemChanged(holder.adapterPosition)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The cast holds because onCreateViewHolder creates only SDImgViewHolder or
                // SDFileViewHolder.
                getItem(holder.layoutPosition)?.apply {
                    (holder as SDFileViewHolder).bind(this)
                    holder.itemView.setOnClickListener { v ->
                        onItemClick?.invoke(v, holder.layoutPosition, this@apply)
                        notifyItemChanged(holder.layoutPosition)
                    }
                    onItemChildClick?.let {
                        childClickViewIds.forEach { id ->
                            holder.itemView.findViewById<View>(id)?.let { childView ->
                                if (childView.isClickable.not()) {
                                    childView.isClickable = true
                                }
                                childView.setOnClickListener { v ->
                                    onItemChildClick?.invoke(
                                        v,
                                        holder.adapterPosition,
                                        this@apply
                                    )
                                    notifyItemChanged(holder.adapterPosition)
                                }
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * An unloaded placeholder has a null type and falls through to 2, so it is laid out with the
     * file holder until its data arrives.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item?.type) {
            FileType.IMAGES, FileType.VIDEO, FileType.EMOJI, FileType.SCREENSHOTS, FileType.GIF, FileType.SMALL_FILE -> 1
            else -> 2
        }
    }


    /**
     * The value 1 creates an SDImgViewHolder and any other value creates an SDFileViewHolder,
     * which matches the two numbers that getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            SDImgViewHolder.create(parent)
        } else {
            SDFileViewHolder.create(parent)
        }

    }


    companion object {
        private val fileBeanComparator = object : DiffUtil.ItemCallback<FileBean>() {
            // Two items count as the same entry when their paths match, so the path acts as the
            // identity across pages.
            override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean): Boolean {
                return oldItem.path == newItem.path
            }

            // Contents are compared with FileBean's equals, so a row is rebound only when that
            // comparison reports a difference.
            override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean): Boolean {
                return oldItem == newItem
            }
        }
    }

}
