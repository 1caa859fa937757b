/*
 * A screen title bar that inflates a layout holding a title text and a back arrow. When built from
 * XML it reads the title, text colour, arrow visibility and arrow icon from attributes. Tapping
 * the arrow finishes the hosting Activity and hides the soft keyboard, unless a caller swaps in
 * its own handler through backClick.
 */
package com.britevel.jisucle.base.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.GlobalUtil

class TitleView : RelativeLayout, View.OnClickListener {

    private var mContext: Context? = null
    private var tvTopTitle: TextView? = null
    private var ivTopBack: ImageView? = null

    /**
     * Only the two-argument constructor assigns this; it decides whether the back arrow is shown.
     */
    private var isBack: Boolean? = null
    private var isOut: Boolean? = null
    private var backSrc: Drawable? = null

    /**
     * Applies no XML attributes, so the title and arrow keep whatever the inflated layout defines.
     */
    constructor(context: Context) : super(context) {
        initValues(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initValues(context)

        // Attribute indexes within R.styleable.TitleView
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleView)

        tvTopTitle!!.text = array.getString(4)
        tvTopTitle!!.setTextColor(array.getColor(5, ContextCompat.getColor(context, android.R.color.black)))
        isBack = array.getBoolean(1, false)
        isOut = array.getBoolean(2, false)
        backSrc = array.getDrawable(0)
        // Falls back to the bundled black arrow when no icon attribute was given.
        if (backSrc == null) backSrc = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black)
        // Must come after the last read from the array, because the TypedArray cannot be used once
        // recycled.
        array.recycle()

        // isBack was assigned from the array just above, so the !! cannot throw here.
        ivTopBack!!.visibility = if (isBack!!) View.VISIBLE else View.GONE
        ivTopBack!!.setImageDrawable(backSrc)
    }

    /**
     * Like the one-argument constructor, this ignores attrs and the style, leaving layout defaults
     * in place.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initValues(context)
    }

    private fun initValues(context: Context) {
        mContext = context
        View.inflate(context, R.layout.title_view, this)

        tvTopTitle = findViewById<View>(R.id.tv_title_title) as TextView
        ivTopBack = findViewById<View>(R.id.iv_title_back) as ImageView
        ivTopBack!!.setOnClickListener(this)
    }

    /**
     * The name is a string resource id, resolved to text through GlobalUtil.getString.
     */
    fun setTitle(name: Int) {
        if (tvTopTitle != null) {
            tvTopTitle!!.text = GlobalUtil.getString(name)
        }
    }

    fun setTitle(name: String) {
        if (tvTopTitle != null) tvTopTitle!!.text = name
    }

    /**
     * Replaces this view as the arrow's listener, so the default finish and keyboard hiding no
     * longer run.
     */
    fun backClick(onClick: () -> Unit) {
        ivTopBack!!.setOnClickListener { onClick() }
    }

    override fun onClick(view: View) {
        val id = view.id
        // The cast requires the view to have been created with an Activity context; any other
        // context throws ClassCastException here.
        if (id == R.id.iv_title_back) {
            (mContext as Activity).finish()
            // Hide the soft keyboard if a view still holds focus
            if ((mContext as Activity).currentFocus != null) {
                val manager =
                    mContext!!.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    (mContext as Activity).currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
