package com.britevel.jisucle.base.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarKt {
    /**
     * Lets the content draw behind a transparent status bar.
     */
    fun fitSystemBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * light: dark icons for a light status bar.
     */
    fun lightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }
}
