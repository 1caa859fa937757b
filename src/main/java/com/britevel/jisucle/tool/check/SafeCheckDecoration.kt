/*
 * Draws a vertical timeline in each row's left margin, with one circular node per item joined by
 * line segments. getItemOffsets reserves the left and right margins and adds a 1dp gap above every
 * row except the first. onDraw walks the visible children and draws, for each one, a line into its
 * node, the node itself, and a line down to the row bottom. The node is hollow while the item's
 * status is 1 and filled otherwise, matching SafeCheckAdapter. The single Paint is shared, and its
 * style is switched per node.
 */
package com.britevel.jisucle.tool.check

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.britevel.jisucle.base.util.dp2px

class SafeCheckDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private var offsetLeft = 40f.dp2px()//该值用于设置左边 偏移量
    private var offsetRight =30f.dp2px()
    /**
     * Holds 1 px until a non-first row is measured. After that it holds the 1dp gap that onDraw
     * uses to reach into the space above a row.
     */
    private var offsetTop = 1
    private var nodeRadius=4f.dp2px().toFloat()
    init {
        paint.isAntiAlias = true
        paint.color = Color.RED
        paint.strokeWidth = 1f.dp2px().toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildLayoutPosition(view)
        if (pos != 0) {
            // Stored in the field so onDraw can extend each connecting line up through this gap.
            offsetTop = 1f.dp2px()
            outRect.top = offsetTop
        }
        outRect.left = offsetLeft
        outRect.right=offsetRight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        Log.e("devtag", "childCount:${childCount}")
        for (position in 0 until childCount) {
            val child = parent.getChildAt(position)
            val pos = parent.getChildAdapterPosition(child)
            // Starting above the row bridges the gap, so segments of neighboring rows join. The
            // first adapter row has no gap, so it starts at its own top.
            var top = child.top - offsetTop
            if (pos == 0) {
                top = child.top
            }
            // The node is centered in the left margin. For example, if 40dp comes to 80 px, x is
            // parent.left + 40.
            val x = parent.left + offsetLeft / 2
            // This is the vertical midpoint of the row plus its gap. For example, a top of 100 and
            // a bottom of 200 give y = 150.
            val y = top + (child.bottom - top) / 2
            // The first visible child gets no incoming line, so the timeline starts at its node.
            if (position > 0) {
                c.drawLine(
                    x.toFloat(),
                    top.toFloat(),
                    x.toFloat(),
                    y - nodeRadius,
                    paint
                )
            }
            // Header rows are skipped. Data is indexed by the adapter position minus the header
            // count.
            if (pos >= (parent.adapter as SafeCheckAdapter).headerLayoutCount) {
                if ((parent.adapter as SafeCheckAdapter).data.size>0) {
                    // If this bounds check fails, the node is still drawn, using whatever style
                    // the previous node left on the paint.
                    if((parent.adapter as SafeCheckAdapter).data.size>pos-(parent.adapter as SafeCheckAdapter).headerLayoutCount) {
                        if ((parent.adapter as SafeCheckAdapter).data.get(
                                pos - (parent.adapter as SafeCheckAdapter).headerLayoutCount
                            ).status == 1
                        ) {
                            paint.style = Paint.Style.STROKE
                        } else {
                            paint.style = Paint.Style.FILL_AND_STROKE
                        }
                    }
                    c.drawCircle(
                        x.toFloat(),
                        y.toFloat(),
                        nodeRadius,
                        paint
                    )
                    // The last visible child gets no outgoing line below its node.
                    if (position < childCount - 1) {
                        c.drawLine(
                            x.toFloat(),
                            y + nodeRadius,
                            x.toFloat(),
                            child.bottom.toFloat(),
                            paint
                        )
                    }
                }
            }
        }
    }

}
