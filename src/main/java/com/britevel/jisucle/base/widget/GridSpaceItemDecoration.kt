/*
 * Sets per-cell offsets in a GridLayoutManager grid so gaps are equal and cells stay the same
 * width.
 */
package com.britevel.jisucle.base.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing between the cells of a grid, and around it when isIncludeEdge; the last
 * endFromSize items get none.
 */
class GridSpaceItemDecoration(
    context: Context,
    private val isIncludeEdge: Boolean,
    var spacingPx: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Count of items at the end of the adapter that get no spacing.
     */
    var endFromSize = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - endFromSize) return
        val spanCount = layoutManager.spanCount
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        // Items spanning the full width get no offsets.
        if (lp.spanSize == spanCount) return
        val column = lp.spanIndex
        val firstRow = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount) ==
                layoutManager.spanSizeLookup.getSpanGroupIndex(0, spanCount)
        if (isIncludeEdge) {
            // With spacing 30 and 3 columns, left/right are 30/10, 20/20 and 10/30, so every gap
            // and edge is 30 and each cell loses 40.
            outRect.left = spacingPx - column * spacingPx / spanCount
            outRect.right = (column + 1) * spacingPx / spanCount
            if (firstRow) outRect.top = spacingPx
            outRect.bottom = spacingPx
        } else {
            // Same case without edges: 0/20, 10/10 and 20/0, giving gaps of 30 and flush outer
            // edges.
            outRect.left = column * spacingPx / spanCount
            outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
            if (!firstRow) outRect.top = spacingPx
        }
    }
}
