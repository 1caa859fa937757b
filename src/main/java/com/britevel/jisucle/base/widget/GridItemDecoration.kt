/*
 * Measures and paints dividers for a RecyclerView cell by cell. getItemOffsets reserves the space
 * and onDraw paints into it, both using the same last-row and last-column tests, so the two must
 * change together.
 */
package com.britevel.jisucle.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider below each cell and, in a grid, one to the right of each cell but the last
 * column; without isShowLast the last row gets no divider below.
 */
class GridItemDecoration(context: Context, private val isShowLast: Boolean) : RecyclerView.ItemDecoration() {
    private var horizontalDivider: Drawable? = null
    private var verticalDivider: Drawable? = null

    fun setHorizontalDivider(drawable: Drawable?) {
        horizontalDivider = drawable
    }

    fun setVerticalDivider(drawable: Drawable?) {
        verticalDivider = drawable
    }

    /**
     * Layouts other than GridLayoutManager count as one column, which turns off vertical dividers.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /**
     * Assumes each item fills one span: with 3 columns, positions 2, 5 and 8 are last.
     */
    private fun isLastColumn(position: Int, parent: RecyclerView) = (position + 1) % spanCount(parent) == 0

    private fun isLastRow(position: Int, parent: RecyclerView, itemCount: Int): Boolean {
        val spanCount = spanCount(parent)
        // With 7 items and 3 columns, (7 - 1) / 3 = 2, so only position 6 is in the last row.
        return position / spanCount == (itemCount - 1) / spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        if (spanCount(parent) > 1 && !isLastColumn(position, parent)) {
            // A divider left unset reserves no space.
            outRect.right = verticalDivider?.intrinsicWidth ?: 0
        }
        if (isShowLast || !isLastRow(position, parent, state.itemCount)) {
            outRect.bottom = horizontalDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            horizontalDivider?.takeIf { isShowLast || !isLastRow(position, parent, state.itemCount) }?.let {
                // The horizontal divider runs past the right edge by the vertical divider's width
                // to fill the corner where the two meet.
                it.setBounds(child.left, child.bottom, child.right + (verticalDivider?.intrinsicWidth ?: 0), child.bottom + it.intrinsicHeight)
                it.draw(c)
            }
            verticalDivider?.takeIf { spanCount(parent) > 1 && !isLastColumn(position, parent) }?.let {
                it.setBounds(child.right, child.top, child.right + it.intrinsicWidth, child.bottom)
                it.draw(c)
            }
        }
    }
}
