/*
 * Feeds the space screen's grid from one list of entities, using each entity's MultiType ordinal
 * as the view type that picks TitleProvider, Style1Provider or Style2Provider. Span sizes make
 * titles and style1 rows fill a whole row while style2 items sit three to a row.
 */
package com.britevel.jisucle.clear.space

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class SpaceClearAdapter : BaseProviderMultiAdapter<ProviderMultiEntity>() {

    init {
        addItemProvider(TitleProvider())
        addItemProvider(Style1Provider())
        addItemProvider(Style2Provider())
    }

    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return data[position].type.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast needs a GridLayoutManager already on the RecyclerView when the adapter
        // attaches, which SpaceClearActivity sets before the adapter.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Subtracting one assumes a single header at the top: grid position 1 maps to data[0].
            override fun getSpanSize(position: Int): Int {
                // Header takes the whole row; data positions are shifted by the header
                return if (position == headerViewPosition) manager.spanCount
                else when (data[position - 1].type) {
                    MultiType.title -> 3
                    MultiType.style1 -> 3
                    MultiType.style2 -> 1
                }
            }

        })
    }
}
