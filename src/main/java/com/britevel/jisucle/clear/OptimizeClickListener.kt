/*
 * Click handler that rolls the fragment's score to a new random value and blocks further clicks on
 * target until delay has passed.
 */
package com.britevel.jisucle.clear

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy

class OptimizeClickListener(
    private val target: View,
    private val delay: Long,
    private val fragment: ClearFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cleared first so clicks during the animation do nothing; EnableClickRunnable restores
        // it.
        target.isClickable = false
        fragment.binding.score.apply {
            animationDuration = 2000
            charStrategy = Strategy.CarryBitAnimation(Direction.SCROLL_DOWN)
            addCharOrder("0123456789")
            animationInterpolator = AccelerateDecelerateInterpolator()
            // 50 plus a value from 1 to 50 gives a score from 51 to 100.
            text = (50 + (1..50).random()).toString()
        }
        // Re-enables the view once the delay has passed
        target.postDelayed(
            EnableClickRunnable(target),
            delay
        )
    }
}
