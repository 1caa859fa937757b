package com.britevel.jisucle.tool.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Serves one vlayout section in which every row is inflated from the same layoutId and reports the
 * same fixed view type. Binding is empty here, so subclasses fill the views. setData and setItem
 * change the rows, and both then refresh the whole section.
 */
open class SafeCheckSuccessAdapter<T>(private val context: Context, var datas: MutableList<T>, private var layoutId: Int, private var itemViewType: Int, private var layoutHelper: LayoutHelper) : DelegateAdapter.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * Every position gets the same type, so DelegateAdapter only hands this section holders from
     * adapters that report the same value.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    /**
     * Keeps the given list itself rather than a copy, so setItem later adds to that same list.
     */
    open fun setData(mDatas: MutableList<T>): SafeCheckSuccessAdapter<T> {
        datas = mDatas
        notifyDataSetChanged()
        return this
    }

    open fun setItem(mItem: T): SafeCheckSuccessAdapter<T> {
        datas.add(mItem)
        notifyDataSetChanged()
        return this
    }

}
