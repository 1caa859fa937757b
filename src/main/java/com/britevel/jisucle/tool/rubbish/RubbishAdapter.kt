/*
 * Adapts the view model's list of Rubbish groups to an ExpandableListView, with one row per group
 * and that group's RubbishItem children beneath it. Each row shows a progress bar while its
 * group's state is 0 and its size otherwise. The size label also works as a checkbox, drawn with
 * the select or normal icon. Tapping it changes check flags directly on the shared model objects,
 * keeps group and child flags consistent, reports the change through onItemClick and redraws every
 * row.
 */
package com.britevel.jisucle.tool.rubbish

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.britevel.jisucle.R
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.data.Rubbish
import com.britevel.jisucle.databinding.ItemChildOptimizeBinding
import com.britevel.jisucle.databinding.ItemOptimizeBinding

class RubbishAdapter(
    val context: Context,
    var lists: List<Rubbish>,
    var onItemClick: ((View, Int) -> Unit)? = null
) :
    BaseExpandableListAdapter() {

    private val select: Drawable? = context.getDrawable(R.mipmap.select)
    private val normal: Drawable? = context.getDrawable(R.mipmap.normal)

    init {
        // setCompoundDrawables draws with the bounds already set on a drawable, so the bounds are
        // fixed here once, at minimum size, for all rows.
        select?.setBounds(0, 0, select.minimumWidth, select.minimumHeight)
        normal?.setBounds(0, 0, normal.minimumWidth, normal.minimumHeight)
    }

    override fun getGroupCount() = lists.size

    override fun getChildrenCount(groupPosition: Int): Int {
        return lists[groupPosition].rubbishItemList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return lists[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return lists[groupPosition].rubbishItemList[childPosition]
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A fresh binding is inflated on every call, and convertView is not reused.
        val binding = ItemOptimizeBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = lists[groupPosition]
        binding.size.text = item.size.transformUnit()
        binding.name.text = item.name
        if (item.state == 0) {
            binding.pb.visible()
            binding.size.gone()
        } else {
            binding.pb.gone()
            binding.size.visible()
        }
        binding.size.setOnClickListener {
            // A group toggle cascades: every child takes the group's new flag, so checking a group
            // selects all of its items for deletion.
            item.check = !item.check

            item.rubbishItemList.forEach {
                it.check = item.check
            }

            onItemClick?.invoke(it, groupPosition)
            notifyDataSetChanged()
        }

        if (item.check) {
            binding.size.setCompoundDrawables(null, null, select, null)
        } else {
            binding.size.setCompoundDrawables(null, null, normal, null)
        }
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = ItemChildOptimizeBinding.inflate(LayoutInflater.from(context), parent, false)
        val rubbishItem = lists[groupPosition].rubbishItemList[childPosition]
        binding.size.text = rubbishItem.size.transformUnit()
        binding.name.text = rubbishItem.name
        if (lists[groupPosition].state == 0) {
            binding.pb.visible()
            binding.size.gone()
        } else {
            binding.pb.gone()
            binding.size.visible()
        }

        binding.size.setOnClickListener {
            rubbishItem.check = !rubbishItem.check
            // The callback fires before the group flag is recomputed; the Activity's total reads
            // only child flags, so this order does not change the label.
            onItemClick?.invoke(it, childPosition)

            // The group is checked only when all its children are: with 3 items and 2 checked, 2
            // == 3 is false. An empty group compares 0 == 0 and becomes checked.
            lists[groupPosition].check =
                lists[groupPosition].rubbishItemList.filter { it.check }.size == lists[groupPosition].rubbishItemList.size
            notifyDataSetChanged()
        }

        if (rubbishItem.check) {
            binding.size.setCompoundDrawables(null, null, select, null)
        } else {
            binding.size.setCompoundDrawables(null, null, normal, null)
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
