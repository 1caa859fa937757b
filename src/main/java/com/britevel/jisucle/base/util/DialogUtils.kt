/*
 * Shows a one-shot success animation in a dialog through a lazily created shared instance;
 * showSuccess builds or reuses the dialog and plays a Lottie animation whose end dismisses it and
 * then runs the caller's callback.
 */
package com.britevel.jisucle.base.util

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.britevel.jisucle.R

class DialogUtils private constructor() {
    private var dialog: Dialog? = null
    fun showSuccess(
        activity: Activity,
        onFinish: (() -> Unit)? = null
    ) {
        // A dialog already on screen wins, so repeated calls while it is showing are ignored.
        if (dialog != null && dialog?.isShowing == true) {
            return
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_success, null)
        // The dialog is built only when none exists; dismissSuccess, or back cancelling it, clears
        // the field, so the next call starts fresh. Back closes it, outside touches do not.
        if (dialog == null) {
            dialog = Dialog(activity, R.style.loading_dialog)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnCancelListener { if (it === dialog) dialog = null }
        }
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)!!
        lottie.setAnimation("success/data.json")
        lottie.loop(false)
        lottie.playAnimation()
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Dismiss happens before onFinish, so the callback runs with the dialog already gone.
            override fun onAnimationEnd(animation: Animator) {
                dismissSuccess()
                onFinish?.invoke()

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        dialog!!.show()
    }

    fun dismissSuccess() {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                dialog.cancel()
                this.dialog = null
            }
        }
    }

    companion object {
        private var instance: DialogUtils? = null

        fun getInstance(): DialogUtils? {
            if (instance == null) {
                // Double-checked locking: the lock is taken only while no instance exists yet.
                synchronized(DialogUtils::class.java) {
                    if (instance == null) {
                        instance = DialogUtils()
                    }
                }
            }
            return instance
        }
    }
}
