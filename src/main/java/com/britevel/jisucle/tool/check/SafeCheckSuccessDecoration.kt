/*
 * Draws a divider below selected rows of a RecyclerView and reserves matching space under them.
 * getItemOffsets and drawVertical use the same rule to pick rows: the adapter view type must be 3
 * and the position must lie between the header and footer exclusion counts. The divider is either
 * a Drawable (the theme's list divider by default, or one given to setDrawable) or a filled Paint
 * set up by setParam, which clears the Drawable.
 */
package com.britevel.jisucle.tool.check

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * headerNoShowSize leading positions and footerNoShowSize trailing positions never get a divider;
 * with the defaults 0 and 1, only the last item is skipped.
 */
class SafeCheckSuccessDecoration(private val context: Context, private var orientation:Int=VERTICAL, private var headerNoShowSize:Int=0, private var footerNoShowSize:Int=1) :
    RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        const val HORIZONTAL = LinearLayoutManager.HORIZONTAL
        const val VERTICAL = LinearLayoutManager.VERTICAL
    }

    private var divider: Drawable? = null
    private var mPaint: Paint? = null
    private var mDividerSpacing = 0
    private var mLeftTopPadding = 0
    private var mRightBottomPadding = 0
    private val mBounds = Rect()

    init {
        val array = context.obtainStyledAttributes(ATTRS)
        // Reads the theme's listDivider; the !! throws if the theme defines none.
        divider = array.getDrawable(0)!!
        array.recycle()
    }

    fun setDrawable(d: Drawable): SafeCheckSuccessDecoration {
        divider = d
        return this
    }

    fun setDrawable(id: Int): SafeCheckSuccessDecoration {
        val d = ContextCompat.getDrawable(context, id)
        setDrawable(d!!)
        return this
    }

    fun setOrientation(o: Int): SafeCheckSuccessDecoration {
        // orientation is only read in getItemOffsets; drawing always goes through drawVertical.
        orientation = o
        return this
    }

    /**
     * 设置分割线颜色、尺寸、左右间距
     *
     * @param dividerColor         颜色（通过 R.color.xxx 等颜色资源定义）
     * @param dividerSpacing       尺寸（px）
     * @param leftTopPaddingDp     左边/顶部间距(dp)
     * @param rightBottomPaddingDp 右边/底部间距（dp）
     */
    fun setParam(
        dividerColor: Int,
        dividerSpacing: Int,
        leftTopPaddingDp: Float = 0f,
        rightBottomPaddingDp: Float = 0f
    ): SafeCheckSuccessDecoration {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.style = Paint.Style.FILL
        mPaint!!.color = ContextCompat.getColor(context, dividerColor)
        mDividerSpacing = dividerSpacing
        mLeftTopPadding = dip2px(leftTopPaddingDp)
        mRightBottomPadding = dip2px(rightBottomPaddingDp)
        // Clearing divider switches both onDraw and getItemOffsets to the Paint path; a later
        // setDrawable call leaves mPaint set, so both branches would draw.
        divider = null
        return this
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        Log.i("devlog","onDraw")
        // && binds tighter than ||, so this returns when there is no layout manager, or when
        // neither a Drawable nor a Paint is set.
        if (parent.layoutManager == null || divider == null && mPaint == null) {
            return
        }
        drawVertical(c, parent, state)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, the divider spans the padded width and is clipped out of the
        // padding; the save/restore pair undoes that clip.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        // Index of the last adapter item: with 10 items it is 9, so with the default counts,
        // positions 0 through 8 qualify.
        val itemCount =   state.itemCount-1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            var show = true
            val itemViewType = parent.adapter?.getItemViewType(adapterPosition)
            if (itemViewType==3) {
                if (adapterPosition < headerNoShowSize || adapterPosition > itemCount - footerNoShowSize) {
                    show = false
                }
            }else{
                show = false
            }

            if (show) {
                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, mBounds)
                    // Follows translationY so the divider moves with animating rows; for example,
                    // a bounds bottom of 300 and an intrinsic height of 2 give 298..300.
                    val bottom = mBounds.bottom + Math.round(child.translationY)
                    val top = bottom - divider!!.intrinsicHeight
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(canvas)
                }
                if (mPaint != null) {
                    val params = child
                        .layoutParams as RecyclerView.LayoutParams
                    val left2 = left + mLeftTopPadding
                    val right2 = right - mRightBottomPadding
                    // Starts just below the child's bottom margin and runs mDividerSpacing px
                    // down, without translationY; for example, bottom 200, margin 0 and spacing 4
                    // give 200..204.
                    val top2 = child.bottom + params.bottomMargin
                    val bottom2 = top2 + mDividerSpacing
                    canvas.drawRect(
                        left2.toFloat(), top2.toFloat(), right2.toFloat(), bottom2.toFloat(),
                        mPaint!!
                    )
                }
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        Log.i("devlog","getItemOffsets")
        if (divider == null && mPaint == null) {
            // The Kotlin indexed form calls Rect.set(0, 0, 0, value), so only the bottom offset
            // can be nonzero.
            outRect[0, 0, 0] = 0
            return
        }
        val itemCount = state.itemCount-1
        val adapterPosition = parent.getChildAdapterPosition(view)
        // The range test short-circuits, so getItemViewType is not called for out-of-range
        // positions.
        val show = adapterPosition in headerNoShowSize..(itemCount - footerNoShowSize) && parent.adapter?.getItemViewType(adapterPosition) == 3

        // For HORIZONTAL, outRect stays empty as the superclass left it.
        if (orientation == VERTICAL) {
            if (show) {
                if (divider != null) {
                    outRect[0, 0, 0] = divider!!.intrinsicHeight
                } else {
                    outRect[0, 0, 0] = mDividerSpacing
                }
            } else {
                outRect[0, 0, 0] = 0
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    private fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (dpValue * scale + 0.5f).toInt()
    }
}
