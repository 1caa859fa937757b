/*
 * Builds and starts ObjectAnimator runs on a View from keyframed PropertyValuesHolders. The runs
 * are a scale-then-shake with an optional end callback, an X-axis rotation swing, and two endless
 * small vertical bobbing motions. Each method creates its own animator with a linear interpolator
 * and RESTART repeat mode, and none returns it.
 */
package com.britevel.jisucle.base.util

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 动画
 */
object UAnim {
    /**
     * 通过属性动画执行一个先缩放，在执行抖动
     * @param view 控件
     * @param scaleSmall 缩放比例缩小为
     * @param scaleLarge 缩放比例扩大为
     * @param shakeDegrees 抖动角度
     * @param duration 执行一次时间
     * @param count 一共执行多少个
     * @param end 动画结束回调
     * */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        count: Int,
        end: (() -> Unit)? = null
    ) {
        // A null view makes the call a no-op, so the end callback is never invoked.
        if (null == view) return
        // Keyframe fractions are shares of one run. With duration 1000, scale goes from 1 to
        // scaleSmall by 250ms, to scaleLarge by 500ms, holds until 750ms, and returns to 1 at
        // 1000ms. X and Y use the same keyframes, so the view scales uniformly.
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X, Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhScaley = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        // Rotation flips between -shakeDegrees and +shakeDegrees every tenth of the run,
        // overlapping the scale phases. It starts and ends at 0, so repeats join without a jump.
        val rotate = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -shakeDegrees),
            Keyframe.ofFloat(.2f, shakeDegrees),
            Keyframe.ofFloat(.3f, -shakeDegrees),
            Keyframe.ofFloat(.4f, shakeDegrees),
            Keyframe.ofFloat(.5f, -shakeDegrees),
            Keyframe.ofFloat(.6f, shakeDegrees),
            Keyframe.ofFloat(.7f, -shakeDegrees),
            Keyframe.ofFloat(.8f, shakeDegrees),
            Keyframe.ofFloat(.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        val objectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaley, rotate)
        objectAnimator.duration = duration
        // Linear timing keeps keyframe fractions equal to elapsed-time fractions.
        objectAnimator.interpolator = LinearInterpolator()
        //若需要在xml里声明无限次的重复，常量“-1”就是控制它的
        objectAnimator.repeatCount = count
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.start()
        // The listener is registered after start but is still reached, because onAnimationEnd
        // comes on a later frame after the last repeat. A cancel also leads to onAnimationEnd, so
        // end runs then too.
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                end?.invoke()

            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }


    /***
     * 旋转动画
     */
    fun startROTATIONAnim(view: View?, duration: Long, count: Int) {
        if (view == null) return
        // Width is 0 before layout, and in that case the rotation stays at 0.
        val width = view.width * 1.0f
        // The view's width in pixels is used as the ROTATION_X angle in degrees. It swings from
        // +width to -width at the halfway point and back to +width.
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(
            View.ROTATION_X,
            Keyframe.ofFloat(0f, width),
            Keyframe.ofFloat(0.5f, -width),
            Keyframe.ofFloat(1f, width)
        )
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX)
        objectAnimator.duration = duration
        objectAnimator.repeatCount = count
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.start()
    }


    /***
     *向上移动1点点
     */
    fun startUpTranslate(view: View) {
        // Offsets are in pixels: up to -7.5 at 30%, back to 0 at 60%, down to +5 at 80%, and home
        // at 100%. The rise is therefore larger than the dip, and the cycle repeats forever at one
        // second each.
        val pvhdown = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(0.1f, -2.5f),
            Keyframe.ofFloat(0.2f, -5.0f),
            Keyframe.ofFloat(0.3f, -7.5f),
            Keyframe.ofFloat(0.4f, -5.0f),
            Keyframe.ofFloat(0.5f, -2.5f),
            Keyframe.ofFloat(0.6f, 0.0f),
            Keyframe.ofFloat(0.7f, 2.5f),
            Keyframe.ofFloat(0.8f, 5.0f),
            Keyframe.ofFloat(0.9f, 2.5f),
            Keyframe.ofFloat(1.0f, 0.0f)
        )

        val objectDownAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhdown)
        objectDownAnim.duration = 1000
        objectDownAnim.setRepeatCount(ValueAnimator.INFINITE)
        objectDownAnim.interpolator = LinearInterpolator()
        objectDownAnim.setRepeatMode(ValueAnimator.RESTART)
        objectDownAnim.start()
    }

    /**
     * 向下移动
     *
     */
    fun startDownTranslate(view: View) {
        // Mirrors startUpTranslate: it dips to +5 at 20%, returns to 0 at 40%, rises to -7.5 at
        // 70%, and ends at 0.
        val pvhdown = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(0.1f, 2.5f),
            Keyframe.ofFloat(0.2f, 5.0f),
            Keyframe.ofFloat(0.3f, 2.5f),
            Keyframe.ofFloat(0.4f, 0.0f),
            Keyframe.ofFloat(0.5f, -2.5f),
            Keyframe.ofFloat(0.6f, -5.0f),
            Keyframe.ofFloat(0.7f, -7.5f),
            Keyframe.ofFloat(0.8f, -5.0f),
            Keyframe.ofFloat(0.9f, -2.5f),
            Keyframe.ofFloat(1.0f, 0.0f)
        )

        val objectDownAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhdown)
        objectDownAnim.duration = 1000
        objectDownAnim.setRepeatCount(ValueAnimator.INFINITE)
        objectDownAnim.interpolator = LinearInterpolator()
        objectDownAnim.setRepeatMode(ValueAnimator.RESTART)
        objectDownAnim.start()
    }

}
